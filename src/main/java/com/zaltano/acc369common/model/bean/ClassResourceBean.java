/*
 * Classroom resource that can be stored or downloaded, built on StorageFileBean. Name and file
 * name both come from contentName, and the id comes from contentId. getDownloadState works out the
 * state from the content type: videos ("v") use the inherited logic, PPT files are checked against
 * the local files on disk, and anything else returns the stored field. deleteFile clears local
 * copies by content type: courses ("vc") through ResourceStore videos, single videos, or files
 * ("f") through FileMapStore, cancelling any download still in progress before removing.
 */
package com.zaltano.acc369common.model.bean;

import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.ImageView;

import app.dao.FileMapStore;
import app.dao.ResourceStore;

import app.storage.FileDownloadManager;

import com.zaltano.acc369common.localbean.StorageFileBean;
import com.zaltano.framework.util.CollectionUtil;

import java.io.File;
import java.util.List;

public class ClassResourceBean extends StorageFileBean{
    public String contentId;/*课堂资源id*/
    public String contentName;
    public String organId;/*机构id*/
    public List<Integer> subjectIds;/*科目id列表*/
    public List<Integer> chapterSectionIds;/* 章节id列表*/
    public List<Integer> knowPointIds;/* 知识点id列表*/
    public String authorName;/* 作者名称*/
    public long createUserId;/* 创建者*/
    public long createTime;/* 创建时间*/
    public long updateTime;/* 修改时间*/
    public long duration;

    /*##############################logic method##############################*/

    public String getTimeDesc(){
        // duration is treated as seconds. For 3725: 3725 % 60 = 5 s, 3725/60 % 60 = 2 min,
        // 3725/3600 = 1 h, so it shows "01:02:05". Hours do not wrap, so 100 hours or more prints
        // three or more digits.
        int extraSecond = (int) ((duration) % 60);
        int extraminute = (int) ((duration)/60 % 60);
        int extaHour = (int) ((duration)/60/60);
        return String.format("%02d:%02d:%02d",extaHour,extraminute,extraSecond);
    }

    /**
     * Binding adapter so android:src in layouts can take an int resource id.
     */
    @BindingAdapter("android:src")
    public static void setImageViewResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }
    @Override
    public String getName() {
        return contentName;
    }

    @Override
    public String getFileName() {
        return contentName;
    }

    @Override
    public String getId() {
        return contentId;
    }

    @Override
    public void setDownloadState(int state) {
        downloadState = state;
    }

    @Bindable
    @Override
    public int getDownloadState() {
        // Video content ("v") skips the local file checks and uses the superclass state.
        if ("v".equals(getContentType()))
            return super.getDownloadState();
        if ("ppt".equals(getfType()))
        {
            String pptPath = getPath();
            // A PPT may have both a main file and a zip; state 3 is set only when every path that
            // is set points to an existing file.
            String zipPath = getZipFilePath();
            if (!TextUtils.isEmpty(pptPath)&&!TextUtils.isEmpty(zipPath))
            {
                File pptFile = new File(pptPath);
                File zipFile = new File(zipPath);
                if (pptFile.exists()&&zipFile.exists())
                    downloadState =3;
                else
                    downloadState = 0;
            }else if(TextUtils.isEmpty(pptPath)&&TextUtils.isEmpty(zipPath))
                downloadState =0;
            else if(!TextUtils.isEmpty(pptPath)) {
                File pptFile = new File(pptPath);
                if (pptFile.exists())
                    downloadState =3;
                else
                    downloadState = 0;
            }
            // This getter also writes downloadState, so later reads of the field see the value
            // worked out here.
            return downloadState;
        }
        return downloadState;
    }
    public void deleteFile()
    {
        String contentType = getContentType();
        // A video course: each video in each course list that is found in ResourceStore has its
        // active download cancelled, if its state is not 0, and is then removed.
        if ("vc".equals(contentType))
        {
            //videocourse
            ResultVideoInfoList result = ResourceStore.getInstance().getCourse(getId());
            if (result != null && !CollectionUtil.isEmpty(result.result.list))
            {
                for (ResultVideoInfoList.VideoCourse videoCourse : result.result.list)
                {
                    if (!CollectionUtil.isEmpty(videoCourse.list))
                    {
                        for (VideoBean videoBean : videoCourse.list)
                        {
                            VideoBean bean = ResourceStore.getInstance().getVideo(videoBean.getId());
                            if (bean != null)
                            {
                                if (bean.getDownloadState() != 0)
                                    FileDownloadManager.getInstance().cancelDownload(bean);
                                ResourceStore.getInstance().removeVideo(bean.getId());
                            }

                        }
                    }
                }
                // Runs only when the course lookup returned a non-empty list; it saves this bean
                // back after its videos are removed.
                ResourceStore.getInstance().saveBean(this);

            }
        }else if ("v".equals(contentType))
        {
            //video
            VideoBean videoBean = ResourceStore.getInstance().getVideo(getId());
            if (videoBean != null)
            {
                if (videoBean.getDownloadState() != 0)
                    FileDownloadManager.getInstance().cancelDownload(videoBean);
                ResourceStore.getInstance().removeVideo(videoBean.getId());
            }
        }else if ( "f".equals(contentType))
        {
            // File content ("f") is found in FileMapStore by this resource's id. Any other content
            // type makes deleteFile do nothing.
            StorageFileBean fileStore = FileMapStore.getInstance().getFile(getId());
            if (fileStore != null)
            {
                if (fileStore.getDownloadState() != 0)
                    FileDownloadManager.getInstance().cancelDownload(fileStore);
                FileMapStore.getInstance().removeFile(getId());

            }
        }
    }

}
