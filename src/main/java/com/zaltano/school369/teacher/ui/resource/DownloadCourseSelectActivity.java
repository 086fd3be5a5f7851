/*
 * Lets the user pick videos from a video course's chapters and download them one after another.
 * The chapter list comes from an intent extra or is fetched through courseListCallback.
 * populateCourses then rebuilds the selection sets and attaches videoChangeCallback to every
 * VideoBean. From then on, changes to a bean's checked or download state keep selectedVideos,
 * downloadableVideos, the download button and the select-all box in step. A download click checks
 * the network, saves the course, and builds downloadQueue from the selected videos. downloadNext
 * then asks for each video's play info in turn, and every reply removes the head and calls
 * downloadNext again until the queue is empty. At that point the selection is reset and the list
 * is rebuilt.
 */
package com.zaltano.school369.teacher.ui.resource;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import api.ApiHandler;
import api.VideoApi;

import app.dao.ResourceStore;
import app.dao.UserInfoPrefs;
import app.storage.FileDownloadManager;
import app.util.LoadingDialogUtil;
import app.util.ToastUtil;

import com.zaltano.acc369common.localbean.StorageFileBean;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.ClassResourceBean;
import com.zaltano.acc369common.model.bean.ResultPlayInfo;
import com.zaltano.acc369common.model.bean.ResultVideoInfoList;
import com.zaltano.acc369common.model.bean.VideoBean;
import com.zaltano.acc369common.ui.base.BaseRAExpand;
import com.zaltano.acc369common.ui.base.DialogUtil;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAEDownloadCourseSelector;
import com.zaltano.school369.teacher.ui.dialog.CommonDialogFactory;
import com.zaltano.school369.teacher.ui.downloadResource.DownloadingActivity;
import com.zaltano.school369.teacher.ui.video.DownloadVideoFragment;

import databinding2.ActivityDownloadSelectBinding;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import ui.TitleBarHelper;

public class DownloadCourseSelectActivity extends YsDataBindingActivity<ActivityDownloadSelectBinding> {
    private static final String TAG = "DownloadCourseSelectActivity";
    private List<ResultVideoInfoList.VideoCourse> courses;
    private DownloadVideoFragment downloadFragment;
    /**
     * Filled and emptied by videoChangeCallback as beans are checked or unchecked; startDownload
     * reads it to build the queue.
     */
    private Set<VideoBean> selectedVideos = new HashSet<>();
    /**
     * Holds only videos whose download state is 0; videos leave it as soon as their state changes.
     */
    private Set<VideoBean> downloadableVideos = new HashSet<>();
    /**
     * Kept in chapter order; its head is always the video that downloadNext is currently
     * requesting.
     */
    private List<VideoBean> downloadQueue = new LinkedList<>();
    private BaseRAExpand<ResultVideoInfoList.VideoCourse> adapter;
    private ClassResourceBean course;
    /**
     * The video matching this id is pre-checked when the list is built, if it has not been
     * downloaded.
     */
    private String selectedVideoId;
    /**
     * Counts every video in every chapter, downloaded or not.
     */
    private int videoCount;

    private ResultVideoInfoList videoInfoList;
    private VideoBean currentVideo;
    /**
     * True from startDownload until the queue drains; while it is set, populateCourses returns
     * without rebuilding.
     */
    private boolean downloading;
    private Activity activity;
    private Button downloadButton;
    private CheckBox selectAllCheckBox;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_download_select;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected void initParams(Bundle bundle) {
        activity = this;
        courses = new LinkedList<>();
        // When this extra carries a non-empty list, courses is filled here and loadData skips the
        // network request.
        videoInfoList = (ResultVideoInfoList) getIntent().getSerializableExtra("videoCourses");
        if (videoInfoList != null && !CollectionUtil.isEmpty(videoInfoList.result.list)) {
            courses.addAll(videoInfoList.result.list);
        }
        selectedVideoId = getIntent().getStringExtra("selectedVideoId");
        course = (ClassResourceBean) getIntent().getSerializableExtra("course");
    }

    private void populateCourses() {
        if (downloading) {
            return;
        }
        // The empty view is shown when there is nothing to list.
        if (CollectionUtil.isEmpty(courses)) {
            showEmptyView();
        } else {
            ClassResourceUtil.buildCourseList(course, courses);
            downloadableVideos.clear();
            selectedVideos.clear();
            videoCount = 0;
            for (ResultVideoInfoList.VideoCourse videoCourse : courses) {
                for (VideoBean video : videoCourse.list) {
                    // Any earlier registration is removed first, so a video holds the callback
                    // only once however often the list is rebuilt.
                    video.removeOnPropertyChangedCallback(videoChangeCallback);
                    video.addOnPropertyChangedCallback(videoChangeCallback);
                    // Only undownloaded videos are reset and made selectable; other videos keep
                    // their current checked value.
                    if (video.getDownloadState() == 0) {
                        //只记录未下载的视频
                        downloadableVideos.add(video);
                        if (video.videoId.equals(selectedVideoId)) {
                            video.setChecked(true);
                        } else {
                            video.setChecked(false);
                        }
                    }
                }

                videoCount += videoCourse.list.size();
            }
            if (adapter != null) {
                adapter.refresh();
            }
            getContentViewBinding().descText.setText(String.format("共%d视频", videoCount));
            // The button is enabled only while something is selected, and hidden when no video can
            // be downloaded.
            downloadButton.setEnabled(selectedVideos.size() != 0);
            downloadButton.setVisibility(downloadableVideos.size() == 0 ? View.GONE : View.VISIBLE);
            if (downloadableVideos.size() == 0) {
                selectAllCheckBox.setVisibility(View.INVISIBLE);
            } else {
                selectAllCheckBox.setVisibility(View.VISIBLE);
            }

            // Listeners are set again on each rebuild, which replaces the previous ones.
            downloadButton.setOnClickListener(downloadClickListener);
            selectAllCheckBox.setOnClickListener(selectAllListener);
        }
    }

    /**
     * Reads the box after the click has toggled it and applies that state to every downloadable
     * video; selectedVideos follows through videoChangeCallback.
     */
    View.OnClickListener selectAllListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean checked = selectAllCheckBox.isChecked();
            if (!CollectionUtil.isEmpty(downloadableVideos)) {
                for (VideoBean video : downloadableVideos) {
                    video.setChecked(checked);
                }
            }
        }
    };

    Observable.OnPropertyChangedCallback videoChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // checked property changed
            if (i == 9) {
                VideoBean bean = (VideoBean) observable;
                if (bean.isChecked()) {
                    if (!selectedVideos.contains(bean)) {
                        selectedVideos.add(bean);
                    }
                } else {
                    selectedVideos.remove(bean);
                }
                downloadButton.setEnabled(selectedVideos.size() != 0);
                // Select-all is ticked only when the counts match, for example 3 downloadable and
                // 3 selected; 3 and 2 leave it unticked.
                selectAllCheckBox.setChecked(downloadableVideos.size() == selectedVideos.size() ? true : false);
            // download state property changed
            } else if (i == 32) {
                VideoBean bean = (VideoBean) observable;

                // A video that returns to state 0 becomes selectable again but stays unchecked.
                if (bean.getDownloadState() == 0) {
                    //只记录未下载的视频
                    downloadableVideos.add(bean);
                    downloadButton.setEnabled(selectedVideos.size() != 0);
                    selectAllCheckBox.setChecked(downloadableVideos.size() == selectedVideos.size());
                } else {
                    // Leaving state 0 removes the video from both sets and unchecks it, so a
                    // started or finished download cannot be queued again.
                    downloadableVideos.remove(bean);
                    selectedVideos.remove(bean);
                    bean.setChecked(false);
                }

                if (downloadableVideos.size() == 0) {
                    // INVISIBLE hides the box but keeps its layout space.
                    selectAllCheckBox.setVisibility(View.INVISIBLE);
                } else {
                    selectAllCheckBox.setVisibility(View.VISIBLE);
                }

                downloadButton.setEnabled(selectedVideos.size() != 0);
                selectAllCheckBox.setChecked(downloadableVideos.size() == selectedVideos.size() ? true : false);
            }
        }
    };

    @Override
    protected void initView() {
        TitleBarHelper.setMenuTitle(activity, R.string.need_to_download_file);
        TitleBarHelper.setBackButton(this);
        TitleBarHelper.setRightButtonResource(activity, R.drawable.icon_go_loading,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, DownloadingActivity.class);
                        startActivity(intent);
                    }
                });

        // Both views are looked up before populateCourses, which dereferences them.
        downloadButton = getContentViewBinding().commitButton;
        selectAllCheckBox = getContentViewBinding().downloadCheckBox;
        getContentViewBinding().titleText.setText(course != null ? course.contentName : "");

        downloadFragment = new DownloadVideoFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, downloadFragment).commit();

        populateCourses();
    }

    @Override
    protected void loadData() {
        // A request is made only when a course is known and no list came with the intent; with no
        // course and no list, the empty view is shown.
        if (course != null && CollectionUtil.isEmpty(courses)) {
            String userId = UserInfoPrefs.getInstance().getAccessKey();
            VideoApi.getInstance().getVideoInfoList(activity, courseListCallback, userId,
                    course.contentId);
        } else if (CollectionUtil.isEmpty(courses)) {
            showEmptyView();
        }
    }

    View.OnClickListener downloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The same network gate as the single-video screen: offline stops here, and a
            // non-Wi-Fi connection needs confirmation before startDownload runs.
            if (!DensityUtil.isNetworkAvailable(activity)) {
                ToastUtil.showToast(activity, R.string.network_error);
                return;
            }
            if (!DensityUtil.isWifiConnected(activity)) {
                //当前是非wifi时提示到wifi下载
                CommonDialogFactory.showTwoButtonDialog(activity, R.string.no_wifi_to_download,
                        R.string.cancel, R.string.confirm, new DialogUtil.ConfirmListener() {
                            @Override
                            public void clickLeft(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void clickRight(Dialog dialog) {
                                startDownload();
                                dialog.dismiss();
                            }
                        }, "DownloadCourseSelectActivity");
                return;
            }
            startDownload();
        }
    };

    private void startDownload() {
        LoadingDialogUtil.showLoading(activity, R.string.loading, false);
        //下载章节状态
        ResourceStore.getInstance().saveBean((StorageFileBean) course);
        ResourceStore.getInstance().saveCourse(course, videoInfoList);

        // Set before the queue is built, so a course list reply arriving mid-batch cannot rebuild
        // the selection.
        downloading = true;
        downloadQueue.clear();
        // The queue follows chapter order, not click order: selecting a chapter 2 video and then a
        // chapter 1 video queues the chapter 1 video first.
        for (ResultVideoInfoList.VideoCourse c : courses) {
            for (VideoBean bean : c.list) {
                if (selectedVideos.contains(bean)) {
                    downloadQueue.add(bean);
                }
            }
        }
        downloadNext();
    }

    /**
     * Each pass takes the head of the queue, and every path removes it before the next call, so
     * the queue shrinks by one per step and the batch ends when it is empty.
     */
    private void downloadNext() {
        if (!CollectionUtil.isEmpty(downloadQueue)) {
            Iterator<VideoBean> iterator = downloadQueue.iterator();
            String userId = UserInfoPrefs.getInstance().getAccessKey();
            currentVideo = iterator.next();
            if (DensityUtil.isNetworkAvailable(activity)) {
                VideoApi.getInstance().getPlayInfo(activity, downloadUrlCallback, userId, currentVideo.videoId,
                        course.contentId);
            } else {
                // Without network, the video is dropped without a request and the next one is
                // tried at once; with N videos queued offline, this recurses N times.
                downloadQueue.remove(currentVideo);
                selectedVideos.remove(currentVideo);
                downloadNext();
            }

        } else {
            // End of the batch: the flag is cleared before populateCourses so the rebuild is not
            // skipped, and then the loading view is closed.
            downloadQueue.clear();
            selectedVideos.clear();
            downloading = false;
            //需要刷新状态，选中变未选
            populateCourses();
            closeLoadingView();
        }
    }

    /**
     * Every outcome removes currentVideo from both collections and moves on; onGetting is empty
     * because startDownload already shows a loading dialog.
     */
    ApiHandler<ResultPlayInfo> downloadUrlCallback = new ApiHandler() {
        @Override
        public void onSuccess(int type, ModelInfo model) {
            handlePlayInfo(type, (ResultPlayInfo) model);
        }

        @Override
        public void onGetting() {

        }

        @Override
        public void onError(int what, ErrorInfo error) {
            selectedVideos.remove(currentVideo);
            downloadQueue.remove(currentVideo);
            downloadNext();
        }

        public void handlePlayInfo(int type, ResultPlayInfo model) {
            selectedVideos.remove(currentVideo);
            downloadQueue.remove(currentVideo);
            // enqueueVideo runs before downloadNext, because it writes to currentVideo, which
            // downloadNext then replaces.
            enqueueVideo(model);
            downloadNext();
        }

        @Override
        public void onBadLine() {
            selectedVideos.remove(currentVideo);
            downloadQueue.remove(currentVideo);
            downloadNext();
        }
    };

    protected ApiHandler<ResultVideoInfoList> courseListCallback = new ApiHandler() {
        @Override
        public void onSuccess(int type, ModelInfo model) {
            handleCourseList(type, (ResultVideoInfoList) model);
        }

        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        @Override
        public void onError(int what, ErrorInfo error) {
            closeLoadingView();
            error.processErrorCode(activity);
        }

        public void handleCourseList(int type, ResultVideoInfoList model) {
            showContentView();
            // An empty reply keeps the current list, and populateCourses still runs, showing the
            // empty view if nothing is listed.
            if (!CollectionUtil.isEmpty(model.result.list)) {
                // Callbacks are detached from the old beans before they are dropped, so those
                // beans no longer change this screen's sets.
                removeVideoCallbacks();
                courses.clear();
                courses.addAll(model.result.list);
                videoInfoList = model;
            }
            populateCourses();
        }

        @Override
        public void onBadLine() {
            // The error view is shown after the base handling.
            super.onBadLine();
            showErrorView();
        }
    };

    public BaseRAExpand<ResultVideoInfoList.VideoCourse> createAdapter() {
        // 8: binding variable id of the child item
        adapter = new RAEDownloadCourseSelector(activity, courses, R.layout.adapter_video_list_parent,
                R.layout.adapter_video_list_child, 8);
        adapter.setExpandAll(true);
        return adapter;
    }

    private void enqueueVideo(ResultPlayInfo info) {
        // Each course gets its own subfolder named after its id; for an id of 42, the path is the
        // videos directory followed by the separator and "42".
        String savePath = ClassResourceUtil.getVideosDir() + File.separator + "" + course.getId();

        File file = new File(savePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        String url = info.result == null ? null : info.result.getPlayUrl();
        // An empty URL or a missing result is skipped silently, and the batch goes on with the
        // next video.
        if (!TextUtils.isEmpty(url)) {
            currentVideo.setDirPath(savePath);
            currentVideo.setFileName(course.getName());
            currentVideo.setUrl(url);
            FileDownloadManager.getInstance().startDownload(currentVideo, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on return shows download states that changed while another screen was open.
        if (adapter != null) {
            adapter.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching first means the VideoBeans no longer call into this activity once it is
        // destroyed.
        removeVideoCallbacks();
        super.onDestroy();
    }

    private void removeVideoCallbacks() {
        for (ResultVideoInfoList.VideoCourse videoCourse : courses) {
            for (VideoBean video : videoCourse.list) {
                video.removeOnPropertyChangedCallback(videoChangeCallback);
            }
        }
    }
}
