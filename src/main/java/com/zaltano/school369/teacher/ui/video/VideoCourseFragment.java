/*
 * Shows a course's videos as an expandable list grouped by course section, with play, download and
 * swipe-to-delete actions on each video. Rows come either from the host VideoCourseActivity's
 * preloaded list, when the isFromDownloaded argument is set, or from VideoApi.getVideoInfoList.
 * That request's callback merges the response into dataList through addData and refreshes the
 * adapter. addData also indexes every file by id and hands any teacher resources to the activity
 * with a broadcast. A tapped video plays from disk when fully downloaded; otherwise its play info
 * is fetched first. The download button opens DownloadCourseSelectActivity with the last fetched
 * response.
 */
package com.zaltano.school369.teacher.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.dao.UserInfoPrefs;
import app.databinding.BaseViewBinding;
import app.databinding.CommonXrecyclerviewBinding;
import app.storage.FileDownloadManager;

import api.ApiHandler;
import api.VideoApi;

import app.util.ToastUtil;

import com.zaltano.acc369common.localbean.StorageFileBean;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.ClassResourceBean;
import com.zaltano.acc369common.model.bean.ResultPlayInfo;
import com.zaltano.acc369common.model.bean.ResultVideoInfoList;
import com.zaltano.acc369common.model.bean.VideoBean;
import com.zaltano.acc369common.open.umeng.UmengEvents;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewFragment;
import com.zaltano.acc369common.ui.base.BaseRAExpand;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.view.customview.MySwipeLayout;
import com.zaltano.framework.view.customview.SwipeViewMask;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAEVideo;
import com.zaltano.school369.teacher.ui.dialog.CommonDialogFactory;
import com.zaltano.school369.teacher.ui.resource.DownloadCourseSelectActivity;

import databinding2.VideoListChildNoCbBinding;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VideoCourseFragment extends BaseBindingXRecyclerViewFragment<ResultVideoInfoList, ResultVideoInfoList.VideoCourse, CommonXrecyclerviewBinding> {

    private static final String TAG7 = "CourseCatalogFragment";

    private String token;
    private boolean isFromDownloaded;
    private ClassResourceBean course;
    private ResultVideoInfoList videoInfo;
    /**
     * Swipe listener backed by the mask view added in initView, and handed to RAEVideo in
     * createAdapter.
     */
    private MySwipeLayout.SwipeActionListener swipeMaskLayout;
    private boolean isScreenSync;

    /**
     * Files keyed by their id, where a repeated id keeps the entry seen last.
     */
    private Map<String, StorageFileBean> storageFiles = new HashMap<>();

    @Override
    protected void initView(View view) {
        BaseViewBinding binding = getRootBinding();
        // The mask view is inflated into the root container and wrapped in a listener before the
        // base initView runs, so this field is set ahead of that call.
        SwipeViewMask swipeViewMask = (SwipeViewMask) LayoutInflater.from(activity).inflate(R.layout.view_swipe_mask, binding.rlContainer, false);
        binding.rlContainer.addView(swipeViewMask);
        swipeMaskLayout = new MySwipeLayout.MaskSwipeListener(swipeViewMask);
        super.initView(view);
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<ResultVideoInfoList.VideoCourse> dataList) {
        BaseRAExpand adapter = new RAEVideo(activity, dataList, R.layout.adapter_video_list_parent,
                R.layout.adapter_video_list_child_no_cb, 8, onChildClickListener,
                isFromDownloaded, swipeMaskLayout, onDeleteClickListener);
        // Every section starts expanded, so its videos show without tapping the header.
        adapter.setExpandAll(true);
        return adapter;
    }

    @Override
    public void addData(ResultVideoInfoList data) {
        // data.result must be non-null. Courses are appended whole, null entries included, while
        // only non-null courses with files are indexed. For example, sections of 2 and 3 files add
        // 5 map entries and 2 courses.
        if(!CollectionUtil.isEmpty(data.result.list)){
            for (ResultVideoInfoList.VideoCourse videoCourse : data.result.list) {
                if (videoCourse != null && !CollectionUtil.isEmpty(videoCourse.list)) {
                    for (StorageFileBean storageFileBean : videoCourse.list) {
                        storageFiles.put(storageFileBean.getId(), storageFileBean);
                    }
                }
            }

            this.dataList.addAll(data.result.list);
        }


        // Only a non-empty teacher list is stored on the host, which must be a
        // VideoCourseActivity, and announced by a broadcast with this action.
        if(data.result.teacherResource !=null && data.result.teacherResource.size()>0){

            ((VideoCourseActivity)activity).setTeacherResources(data.result.teacherResource);
            Intent intent = new Intent("com.zaltano.school.teacher_resource_get");
            activity.sendBroadcast(intent);
        }
    }

    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    @Override
    protected void initParams(Bundle bundle) {
        super.initParams(bundle);
        // The access key is read once here and reused for play-info requests.
        token = UserInfoPrefs.getInstance().getAccessKey();

        Bundle data = getArguments();
        if (data != null) {
            isFromDownloaded = data.getBoolean("isFromDownloaded");
            // Preloaded mode replaces dataList with the activity's courses, while an empty list
            // leaves dataList as it was.
            if (isFromDownloaded) {
                List<ResultVideoInfoList.VideoCourse> videoCourses = ((VideoCourseActivity) activity).getVideoCourses();
                if (!CollectionUtil.isEmpty(videoCourses)) {
                    dataList.clear();
                    dataList.addAll(videoCourses);
                }
            }
            // course must be present whenever arguments are, since its contentId is tracked right
            // below and used by every later request.
            course = (ClassResourceBean) data.getSerializable("course");
            isScreenSync = data.getBoolean("isScreenSync",false);

            UmengEvents.trackLookVideo(activity,course.contentId);
        }
    }

    @Override
    protected void loadData() {
        // Preloaded mode makes no request, so videoListCallback never runs and videoInfo stays
        // null.
        if (!isFromDownloaded) {
            String name = UserInfoPrefs.getInstance().getAccessKey();
            VideoApi.getInstance().getVideoInfoList(activity, videoListCallback, name, course.contentId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are rebound from the current VideoBean state on each resume, and the null check
        // covers a resume before the adapter exists.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    protected ApiHandler<ResultVideoInfoList> videoListCallback = new ApiHandler() {

        @Override
        public void onSuccess(int callbackCode, ModelInfo data) {
            handleVideoList(callbackCode, (ResultVideoInfoList) data);
        }

        @Override
        public void onGetting() {

            showLoadingView2(R.string.loading);
        }

        @Override
        public void onError(int errorCode, ErrorInfo errorInfo) {
            // The loading view shown by onGetting is closed before the error is handled.
            closeLoadingView();
            errorInfo.processErrorCode(activity);
        }

        @Override
        public void onBadLine() {
            super.onBadLine();
            showErrorView();
        }

        public void handleVideoList(int callbackCode, ResultVideoInfoList data) {
            showContentView();
            videoInfo = data;
            // On a pull-down refresh the old rows are cleared so the response replaces them;
            // otherwise it is appended. The adapter refresh below is needed in both cases to show
            // the new rows.
            if (isPullDown) {
                dataList.clear();
                addData(data);
            } else {
                addData(data);
            }
            ((BaseRAExpand) adapter).refresh();

        }
    };

    View.OnClickListener onChildClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VideoBean videoBean;
            switch (v.getId()) {
                case R.id.ll_item:
                    // Child rows carry their binding as the tag, and the VideoBean is read from
                    // that binding.
                    videoBean = ((VideoListChildNoCbBinding) v.getTag()).getVideoBean();
                    playVideo(videoBean);
                    break;
                case R.id.iv_download:
                    videoBean = ((VideoListChildNoCbBinding) v.getTag()).getVideoBean();
                    // Any state other than 0 means the video is already queued or downloaded
                    if (videoBean.getDownloadState() != 0) {
                        ToastUtil.showToast(activity, "已加入下载管理");
                        break;
                    }
                    startCourseSelect(videoBean);
                    break;
                default:
                    break;
            }
        }
    };

    // Removes the video from its course and drops courses left empty
    View.OnClickListener onDeleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Delete buttons carry the VideoBean itself as the tag, unlike the child rows.
            VideoBean videoBean = (VideoBean) v.getTag();
            ResultVideoInfoList.VideoCourse result = null;
            for (Iterator<ResultVideoInfoList.VideoCourse> iterator = dataList.iterator(); iterator.hasNext(); ) {
                ResultVideoInfoList.VideoCourse videoCourse = iterator.next();
                // Only the first course holding the video is changed, with indexOf and remove
                // matching by equals. Its download is cancelled before the loop stops.
                if (!CollectionUtil.isEmpty(videoCourse.list) && videoCourse.list.indexOf(videoBean) >= 0) {
                    videoCourse.list.remove(videoBean);
                    FileDownloadManager.getInstance().cancelDownload(videoBean);
                    result = videoCourse;
                    break;
                }
            }

            // A course left with no videos is dropped so no empty header remains.
            if (result != null && CollectionUtil.isEmpty(result.list)) {
                dataList.remove(result);
            }

            if (CollectionUtil.isEmpty(dataList)) {
                // Result code 100 is set on the host once every course is gone.
                activity.setResult(100);
            }

            ((BaseRAExpand)adapter).refresh();
        }
    };

    private void startCourseSelect(VideoBean videoBean) {
        Intent intent = new Intent(activity, DownloadCourseSelectActivity.class);
        intent.putExtra("selectedVideoId", videoBean.videoId);
        // videoInfo is set only by handleVideoList, so in preloaded mode this extra is null.
        intent.putExtra("videoCourses", videoInfo);
        intent.putExtra("course",course);
        startActivity(intent);
    }

    private void playVideo(VideoBean videoBean) {
        // Local play needs download state 3 and a non-empty path. State 3 with an empty path, or
        // any other state, falls back to fetching play info with the stored token.
        boolean canPlay = videoBean.getDownloadState() == 3 && !TextUtils.isEmpty(videoBean.getPath());
        if (canPlay) {
            CommonDialogFactory.showVideoDialog(activity, videoBean.getName(), videoBean.getPath(), null, isScreenSync, "");
        } else {
            VideoApi.getInstance().getPlayInfo(activity, playInfoCallback, token, videoBean.videoId,course.contentId);
        }
    }

    ApiHandler<ResultPlayInfo> playInfoCallback = new ApiHandler() {
        @Override
        public void onSuccess(int callbackCode, ModelInfo data) {
            handlePlayInfo(callbackCode, (ResultPlayInfo) data);
        }

        @Override
        public void onGetting() {
            showLoadingView2(R.string.loading);
        }

        @Override
        public void onError(int errorCode, ErrorInfo errorInfo) {
            errorInfo.processErrorCode(activity);
            closeLoadingView();
        }

        public void handlePlayInfo(int callbackCode, ResultPlayInfo data) {
            try {
                // A missing result, play settings or URL is turned into an exception, so the
                // single catch shows the error toast. finally closes the loading view on both
                // paths.
                if (data.result == null || data.result.playSet == null || TextUtils.isEmpty(data.result.getPlayUrl())) {
                    throw new NullPointerException("url is empty");
                }
                CommonDialogFactory.showVideoDialog(activity, data.result.videoName, data.result.getPlayUrl(), data.result.playSet, isScreenSync, "");
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(activity, "播放错误");
            } finally {
                closeLoadingView();
            }
        }
    };
}
