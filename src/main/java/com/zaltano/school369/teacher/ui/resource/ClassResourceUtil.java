/*
 * Maps file types, content types and download states to drawable ids, and brings the download
 * state of documents, videos and video courses up to date from the local stores. A bean passed in
 * is refreshed in place: the stored record for its id is copied onto it, or its download id is set
 * to -1 when there is no record, and state 3 (drawn with the completed icon) is read back as
 * "downloaded". Video courses ("vc") are rebuilt from their videos, which sets and saves the
 * course's own state, and deleting a course cancels each video's download before the course record
 * is removed. The file-map loaders also drop completed records whose file is missing on disk, and
 * the directory helpers build per-user download folders.
 */
package com.zaltano.school369.teacher.ui.resource;

import android.os.Environment;
import android.text.TextUtils;

import app.dao.FileMapStore;
import app.dao.ResourceStore;
import app.dao.UserInfoPrefs;

import app.storage.FileDownloadManager;

import com.MyApplication;
import com.zaltano.acc369common.localbean.StorageFileBean;
import com.zaltano.acc369common.model.bean.ClassResourceBean;
import com.zaltano.acc369common.model.bean.ResultVideoInfoList;
import com.zaltano.acc369common.model.bean.VideoBean;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.school369.teacher.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ClassResourceUtil {

    private static final String logTag = "ClassResourceUtil";

    /**
     * 根据资源类型返回资源对应的ico
     *
     * @param fileType 文件类型
     * @param contentType 资源类型
     * @return 图标资源id
     */
    public static int getFileIcon(String fileType,String contentType) {

        // A null or empty contentType becomes "" so that getTypeIcon's string switch never sees
        // null; "" then falls through to the unknown icon.
        if(TextUtils.isEmpty(contentType)){
            contentType = "";
        }
        int iconId;
        if("f".equals(contentType)){
            if(TextUtils.isEmpty(fileType)){
                iconId = R.drawable.icon_file_type_unknown;
            }else{
                // Matching ignores case, so "PDF" and "pdf" both give the pdf icon; any type not
                // listed, such as "doc", gives the unknown icon.
                switch (fileType.toLowerCase()) {
                    case "word":
                        iconId = R.drawable.icon_file_type_word;
                        break;
                    case "ppt":
                        iconId = R.drawable.icon_file_type_ppt;
                        break;
                    case "excel":
                        iconId = R.drawable.icon_file_type_excel;
                        break;
                    case "video":
                        iconId = R.drawable.icon_file_type_video;
                        break;
                    case "pdf":
                        iconId = R.drawable.icon_file_type_pdf;
                        break;
                    case "txt":
                        iconId = R.drawable.icon_file_type_text;
                        break;
                    case "zip":
                        iconId = R.drawable.icon_file_type_zip;
                        break;
                    case "pic":
                        iconId = R.drawable.icon_file_type_pic;
                        break;
                    default:
                        iconId = R.drawable.icon_file_type_unknown;
                        break;
                }
            }
        }else{
            // Content types other than documents, such as "v" or "vc", are looked up by
            // getTypeIcon instead, and fileType is ignored for them.
            iconId = getTypeIcon(contentType);
        }
        return iconId;
    }

    /**
     * 根据contentType获取对应的图标
     */
    public static int getTypeIcon(String type) {
        // type must not be null, since a switch on a null String throws NullPointerException;
        // getFileIcon guards this, and direct callers have to do the same.
        int iconId;
        switch (type) {
            case "v":
                iconId = R.drawable.icon_file_type_video;
                break;
            case "vc":
                iconId = R.drawable.icon_video_course;
                break;
            default:
                iconId = R.drawable.icon_file_type_unknown;
                break;
        }
        return iconId;
    }

    /**
     * 根据下载状态返回对应图标
     *
     * @param state 下载状态
     * @return 图标资源
     */
    public static int getDownloadIcon(int state) {

        // Only 3 and 1 have their own icons; 0, -1 or any other state shows the plain download
        // icon.
        int iconId;
        switch (state) {
            case 3:
                iconId = R.drawable.icon_download_complete;
                break;
            case 1:
                iconId = R.drawable.icon_download_ing;
                break;
            default:
                iconId = R.drawable.icon_download;
        }
        return iconId;

    }

    /**
     * 更新单一视频的数据和状态（包括资源类型为vc的课程里的视频）
     *
     * @return true 视频已下载
     */
    public static boolean refreshVideoState(VideoBean video) {
        // A null video returns false without touching the store. Otherwise the stored record
        // overrides url, folder, file name, download id and completion, so any values set on the
        // bean before this call are replaced.
        if(video != null){
            VideoBean dbData = ResourceStore.getInstance().getVideo(video.getId());
            if(dbData != null){
                video.setUrl(dbData.getUrl());
                video.setDirPath(dbData.getDirPath());
                video.setFileName(dbData.getFileName());
                video.setDownloadId(dbData.getDownloadId());
                video.setComplete(dbData.getComplete());
            }else{
                // With no stored record, download id -1 marks the video as not downloaded, while
                // its other fields keep whatever the caller set.
                video.setDownloadId(-1);
            }
            // The result reports only state 3, so a video still in state 1 also returns false;
            // buildCourseList tells these cases apart by reading the state again.
            return video.getDownloadState() == 3;
        }
        return false;
    }

    /**
     * 获取课程数据视频的下载状态
     *
     * @param classResource 课程数据
     */
    public static boolean refreshResourceState(ClassResourceBean classResource) {
        // This is the same copy as refreshVideoState, but against the stored resource record.
        // classResource must not be null, because its id is read first.
        ClassResourceBean dbData = ResourceStore.getInstance().getResource(classResource.getId());
        if(dbData != null){
            classResource.setUrl(dbData.getUrl());
            classResource.setDirPath(dbData.getDirPath());
            classResource.setFileName(dbData.getFileName());
            classResource.setDownloadId(dbData.getDownloadId());
            classResource.setComplete(dbData.getComplete());
        }else{
            classResource.setDownloadId(-1);
        }
        return classResource.getDownloadState() == 3;
    }

    /**
     * 更新视频课程的下载状态
     *
     * @param classResource 视频课程
     */
    public static boolean refreshCourseState(ClassResourceBean classResource,List<ResultVideoInfoList.VideoCourse> courseList) {
        // courseList may be null or empty, in which case the stored course is used. The state
        // checked here is the one buildCourseList has just set and saved.
        buildCourseList(classResource,courseList);
        return classResource.getDownloadState() == 3;
    }

    /**
     * 根据课程信息返回格式化的数据，数据中包含视频的下载状态
     */
    public static List<ResultVideoInfoList.VideoCourse> buildCourseList(ClassResourceBean classResource,List<ResultVideoInfoList.VideoCourse> courseList) {
        // When no list is given, the stored course supplies it. If nothing is stored or it has no
        // categories, the resource record is removed and null is returned, leaving the bean's
        // state unchanged.
        if(CollectionUtil.isEmpty(courseList)){
            ResultVideoInfoList dbData = ResourceStore.getInstance().getCourse(classResource.getId());
            if(dbData == null || CollectionUtil.isEmpty(dbData.result.list)){
                ResourceStore.getInstance().removeResource(classResource.getId());
                return null;
            }
            courseList = dbData.result.list;
        }
        List<ResultVideoInfoList.VideoCourse> newCourseList = new ArrayList<>();
        boolean isDownloading = false;
        boolean isComplete = true;

        // Each category is copied with only its finished videos. The video objects are the
        // caller's, refreshed in place rather than copied, and a category with no finished video
        // is left out.
        for (ResultVideoInfoList.VideoCourse course : courseList) {
            ResultVideoInfoList.VideoCourse newCourse = new ResultVideoInfoList.VideoCourse();
            newCourse.category = course.category;
            newCourse.list = new ArrayList<>();
            for (VideoBean video : course.list) {
                if(refreshVideoState(video)){
                    newCourse.list.add(video);
                }else{
                    // Any unfinished video clears isComplete; a video in state 1 also marks the
                    // course as downloading.
                    if(video.getDownloadState() == 1){
                        isDownloading = true;
                        isComplete = false;
                    }else{
                        isComplete = false;
                    }

                }
            }
            if(!CollectionUtil.isEmpty(newCourse.list)){
                newCourseList.add(newCourse);
            }
        }

        // Example: category A with two finished videos and B with one finished and one in state 1
        // gives A(2) and B(1), with isComplete false and isDownloading true, so the state is 1. If
        // every category's list is empty, isComplete stays true but the result is empty, so the
        // state is 0.
        if(isComplete && !CollectionUtil.isEmpty(newCourseList)){
            classResource.setDownloadState(3);
        }else if(isDownloading){
            classResource.setDownloadState(1);
        }else{
            classResource.setDownloadState(0);
        }
        // The derived state is saved so that later reads of the course record see it.
        ResourceStore.getInstance().saveBean(classResource);
        return newCourseList;
    }

    /**
     * 根据数据类型刷新数据下载状态
     * @param file 数据
     */
    public static void refreshFileState(StorageFileBean file){
        // Documents take their state straight from the file map, which also holds the ppt image
        // url; other types get their state from the resource store.
        if("f".equals(file.getContentType())){
            StorageFileBean dbData = FileMapStore.getInstance().getFile(file.getId());
            if(dbData != null){
                file.setDirPath(dbData.getDirPath());
                file.setDownloadId(dbData.getDownloadId());
                file.setDownloadState(dbData.getDownloadState());
                file.setUrl(dbData.getUrl());
                file.setPptImageUrl(dbData.getPptImageUrl());
            }else{
                file.setDownloadId(-1);
                // Without a stored record, the document is reset to download id -1 and state 0.
                file.setDownloadState(0);
            }
        }else{
            // ClassResourceBean is tested before VideoBean, and a bean of neither type is left
            // unchanged.
            if(file instanceof ClassResourceBean){
                refreshByContentType((ClassResourceBean) file);
            }else if(file instanceof VideoBean){
                refreshVideoState((VideoBean) file);
            }
        }
    }

    /**
     * 根据资源类型刷新资源下载状态
     * @param file 资源数据
     * @return 是否已下载
     */
    public static boolean refreshByContentType(ClassResourceBean file) {
        // A null bean, or an empty or unlisted content type, gives false without any store access.
        // For "vc" a null list is passed, so the stored course is rebuilt.
        if(file != null && !TextUtils.isEmpty(file.getContentType())){
            switch (file.getContentType()){
                case "v":
                    return refreshResourceState(file);
                case "vc":
                    return refreshCourseState(file,null);
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * 加载数据库中符合指定状态的数据
     *
     * @param state 下载状态
     * @return 符合状态的数据
     */
    public static Map<String, StorageFileBean> loadStorageFiles(int state) {
        Map<String, StorageFileBean> files = FileMapStore.getInstance().getFilesByState(state);
        // An explicit iterator lets entries be removed while the loop runs, keeping the traversal
        // valid.
        Iterator<Map.Entry<String, StorageFileBean>> iterator = files.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, StorageFileBean> entry = iterator.next();
            String id = entry.getKey();
            StorageFileBean fileBean = entry.getValue();
            File file = new File(fileBean.getPath());
            // Only completed records whose file is missing are dropped, from both the returned map
            // and the store; a state-1 record whose file does not exist yet is kept.
            if (!file.exists() && fileBean.getDownloadState() == 3) {
                iterator.remove();
                FileMapStore.getInstance().removeFile(id);
                AspLog.log(logTag, "remove file:" + fileBean.getPath());
            }
        }
        return files;
    }

    public static Map<String, StorageFileBean> getCompletedFiles() {
        return loadStorageFiles(3);
    }

    public static Map<String, StorageFileBean> getDownloadingFiles() {
        return loadStorageFiles(1);
    }

    public static Map<String, StorageFileBean> getAllFiles() {
        Map<String, StorageFileBean> files = new HashMap<>();
        // Downloading entries are put last, so if an id were in both maps, the state-1 record
        // would win.
        files.putAll(loadStorageFiles(3));
        files.putAll(loadStorageFiles(1));
        return files;
    }

    public static String getDocumentsDir() {
        long userId = UserInfoPrefs.getInstance().getUserId();
        // The folder is per user, under the app's external Downloads directory; for example, user
        // 42 gives .../Documents_42.
        File f = new File(MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/Documents_" + userId);
        if (f.exists()) {
            return f.getAbsolutePath();
        } else {
            // mkdir creates only the last level. If it fails, the empty string is returned, so
            // callers check for "" before building paths.
            return f.mkdir() ? f.getAbsolutePath() : "";
        }
    }

    public static String getVideosDir() {
        long userId = UserInfoPrefs.getInstance().getUserId();
        File f = new File(MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/Videos_" + userId);
        if (f.exists()) {
            return f.getAbsolutePath();
        } else {
            // Same rule as getDocumentsDir: the empty string is returned when the folder cannot be
            // made.
            return f.mkdir() ? f.getAbsolutePath() : "";
        }
    }

    /**
     * 根据资源类型删除数据
     */
    public static void deleteResource(StorageFileBean file) {
        // Everything except a video course is cancelled directly through the download manager,
        // using the bean itself.
        if(!"vc".equals(file.getContentType())){
            FileDownloadManager.getInstance().cancelDownload(file);
        }else{
            // A "vc" bean that is not a ClassResourceBean is left as it is.
            if(file instanceof ClassResourceBean){
                //删除课程视频
                // The stored course holds every video, unfinished ones too; each takes its
                // download id from the store before it is cancelled.
                ResultVideoInfoList storedCourse = ResourceStore.getInstance().getCourse(file.getId());
                List<ResultVideoInfoList.VideoCourse> courseList = storedCourse == null ? null : storedCourse.result.list;
                if(!CollectionUtil.isEmpty(courseList)){
                    for (ResultVideoInfoList.VideoCourse course : courseList){
                        if(!CollectionUtil.isEmpty(course.list)){
                            for (VideoBean video : course.list){
                                refreshVideoState(video);
                                FileDownloadManager.getInstance().cancelDownload(video);
                            }
                        }
                    }
                }
                // The course record is removed only after every stored video has been cancelled.
                ResourceStore.getInstance().removeBean(file);
            }
        }

    }
}
