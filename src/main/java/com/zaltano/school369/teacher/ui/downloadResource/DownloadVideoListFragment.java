/*
 * Lists downloaded videos, both plain videos (content type "v") and video courses. loadData reads
 * resources with state 3 from ResourceStore. Plain videos are listed only when ClassResourceUtil
 * confirms them. Every other resource is turned into a course list, and the list plus its
 * ResultVideoInfoList is kept in courseResultMap keyed by the resource. Opening a "vc" item starts
 * VideoCourseActivity with that stored list; other items play in a video dialog. Deleting a course
 * also deletes each VideoBean inside it. The list reloads after a matching download broadcast and
 * after any activity result.
 */
package com.zaltano.school369.teacher.ui.downloadResource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import app.dao.ResourceStore;

import com.zaltano.acc369common.localbean.StorageFileBean;
import com.zaltano.acc369common.model.bean.ClassResourceBean;
import com.zaltano.acc369common.model.bean.ResultVideoInfoList;
import com.zaltano.acc369common.model.bean.VideoBean;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.dialog.CommonDialogFactory;
import com.zaltano.school369.teacher.ui.resource.ClassResourceUtil;
import com.zaltano.school369.teacher.ui.video.VideoCourseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Des:视频 包括微课和自定义的普通视频
 */
public class DownloadVideoListFragment extends DownloadResourceListFragment {

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        // Paired with the unregister in onDestroyView.
        BroadcastUtil.registerReceiver(downloadReceiver, "com.zaltano.appcommon.storage_download_state_changed");
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {

    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder vh, int position) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.common_recyclerview;
    }

    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    @Override
    protected void openFile(StorageFileBean storageFileBean) {
        if ("vc".equals(storageFileBean.getContentType())) {
            Intent intent = new Intent(activity, VideoCourseActivity.class);
            intent.putExtra("course", storageFileBean);
            // The lookup uses the resource as the key; if it was never stored, the extra is null.
            intent.putExtra("resultVideoInfo", courseResultMap.get(storageFileBean));
            // Request code 100, although onActivityResult reloads for every code.
            startActivityForResult(intent, 100);
        } else {
            CommonDialogFactory.showVideoDialog(activity, storageFileBean.getName(), storageFileBean.getPath(), null, "");
        }
    }

    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            StorageFileBean storageFileBean = (StorageFileBean) intent.getSerializableExtra("info");
            if (storageFileBean != null && storageFileBean.getDownloadState() == 3
                    && ("vc".equals(storageFileBean.getContentType()) || "v".equals(storageFileBean.getContentType()))) {
                loadData();
            }
        }
    };

    @Override
    protected void loadData() {
        dataList.clear();
        // Cleared together with dataList so no course list from an earlier load outlives its row.
        courseResultMap.clear();
        Map<String, ClassResourceBean> resourceBeanMap = ResourceStore.getInstance().getResourcesByState(3);
        // A null or empty map shows the empty view and returns without notifying the adapter.
        if (CollectionUtil.isMapEmpty(resourceBeanMap)) {
            showEmptyView();
        } else {
            for (Map.Entry<String, ClassResourceBean> itemEntry : resourceBeanMap.entrySet()) {
                ClassResourceBean bean = itemEntry.getValue();
                // Any type other than "v" is treated as a course, including types other than "vc".
                if ("v".equals(bean.getContentType())) {
                    addCachedResource(bean);
                } else {
                    loadVideoCourses(bean);
                }
            }
            // The view is chosen after filtering, because resources that exist may all be rejected
            // by the checks below.
            if (CollectionUtil.isEmpty(dataList)) {
                showEmptyView();
            } else {
                showContentView();
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取微课列表的纯粹微课集合
     */
    private void loadVideoCourses(ClassResourceBean resource) {
        // A resource whose course list comes back empty is not shown at all.
        List<ResultVideoInfoList.VideoCourse> courses = ClassResourceUtil.buildCourseList(resource, null);
        if (CollectionUtil.isEmpty(courses)) {
            return;
        }
        // The stored course info must exist for the resource id; its list is replaced by the
        // courses just built before being cached.
        ResultVideoInfoList videoInfoList = ResourceStore.getInstance().getCourse(resource.getId());
        videoInfoList.result.list = courses;
        courseResultMap.put(resource, videoInfoList);

        dataList.add(resource);
    }

    /**
     * Keyed by the resource object; removeFile and openFile look entries up with the same objects
     * that were added to dataList.
     */
    private Map<ClassResourceBean, ResultVideoInfoList> courseResultMap = new HashMap<>();


    @Override
    protected void removeFile(StorageFileBean storageFileBean) {
        // Removes the course row first; the loop below then passes each contained VideoBean to the
        // base removeFile, which deletes its stored file and removes it from dataList when
        // present.
        super.removeFile(storageFileBean);
        // Only course resources have nested videos to delete; plain videos stop after the first
        // removal.
        if (storageFileBean instanceof ClassResourceBean && "vc".equals(storageFileBean.getContentType())) {
            ResultVideoInfoList videoInfoList = courseResultMap.get(storageFileBean);
            if (videoInfoList != null && !CollectionUtil.isEmpty(videoInfoList.result.list)) {
                for (ResultVideoInfoList.VideoCourse videoCourse : videoInfoList.result.list) {
                    // Courses without videos are skipped, so a null or empty list causes no error.
                    if (CollectionUtil.isEmpty(videoCourse.list)) {
                        continue;
                    }
                    for (VideoBean videoBean : videoCourse.list
                            ) {
                        super.removeFile(videoBean);
                    }
                }
            }
        }
    }

    /**
     * 将下载成功的资源加入到列表中
     */
    private void addCachedResource(ClassResourceBean resource) {
        // The resource is listed only when this call returns true.
        boolean isCached = ClassResourceUtil.refreshByContentType(resource);
        if (isCached) {
            dataList.add(resource);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every request and result code, so changes made in VideoCourseActivity show
        // up.
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the base teardown, mirroring the registration in initParams.
        BroadcastUtil.unregisterReceiver(downloadReceiver);
        super.onDestroyView();
    }
}
