/*
 * Shows a class's video resources, covering both video courses ("vc") and single videos ("v"), and
 * handles opening and downloading them. Opening a course starts the course screen. Opening a
 * single video plays the local file if it has finished downloading, and otherwise fetches play
 * info and shows it in a video dialog. Downloading a course hands off to the course selection
 * screen. Downloading a single video fetches play info or takes it from a per-bean cache, checks
 * the network, and queues the bean with the file download manager. The target bean is kept in
 * selectedBean across these asynchronous steps.
 */
package com.zaltano.school369.teacher.ui.resource;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import api.ApiHandler;
import api.VideoApi;

import app.dao.UserInfoPrefs;
import app.storage.FileDownloadManager;
import app.util.ToastUtil;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.ClassResourceBean;
import com.zaltano.acc369common.model.bean.ResultPlayInfo;
import com.zaltano.acc369common.ui.base.DialogUtil;
import com.zaltano.acc369common.ui.dialog.DialogFactory;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.dialog.CommonDialogFactory;
import com.zaltano.school369.teacher.ui.video.VideoCourseActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ClassVideoListActivity extends ClassResourceListActivity {
    private static final String TAG = "ClassVideoListActivity";
    /**
     * Set in downloadResource before any asynchronous request; loadPlayCallback and enqueueVideo
     * act on whatever bean it holds when the reply arrives.
     */
    private ClassResourceBean selectedBean;
    /**
     * Filled only by loadPlayCallback, and only with replies whose result is non-null, so a
     * repeated download of the same bean skips the play-info request.
     */
    private Map<ClassResourceBean, ResultPlayInfo> playInfoCache = new HashMap<>();

    @Override
    protected void initParams(Bundle bundle) {
        // Base parameters are read first; the lines after it then set the content types and title
        // for this screen.
        super.initParams(bundle);
        resourceTypes.add("vc");
        resourceTypes.add("v");
        mTitle = mActivity.getResources().getString(R.string._video);
        resourceType = "v";
    }

    @Override
    protected void openResource(ClassResourceBean c) {
        // The two content checks are separate ifs, but a content type can match at most one of
        // them; any other type does nothing here.
        if ("vc".equals(c.getContentType())) {
            Intent intent = new Intent(mActivity, VideoCourseActivity.class);
            intent.putExtra("course", c);
            intent.putExtra("isScreenSync", isScreenSync);
            startActivity(intent);
        }

        //视频播放
        if ("v".equals(c.getContentType())) {
            // 3: download completed
            if (c.getDownloadState() == 3
                    && !TextUtils.isEmpty(c.getPath())) {
                CommonDialogFactory.showVideoDialog(mActivity,c.getName(),c.getPath(),null,this.isScreenSync,"");
            } else {
                // Playback does not use playInfoCache, so each play of an undownloaded video makes
                // a new request.
                VideoApi.getInstance().getPlayInfo(mActivity, playCallback, userId, c.contentId, null);
            }
        }
    }

    @Override
    protected void downloadResource(ClassResourceBean c) {
        // 下载
        String userId = UserInfoPrefs.getInstance().getAccessKey();
        // An already downloaded item is opened instead of being downloaded again.
        if (c.getDownloadState() == 3) {
            openResource(c);
        } else {
            switch (c.getContentType()) {
                case "vc":
                    //视频课程
                    Intent intent = new Intent(mActivity, DownloadCourseSelectActivity.class);
                    intent.putExtra("course", c);
                    startActivity(intent);
                    break;
                case "v":
                    // Stored before the cache lookup, because both the cached path and the
                    // callback path end in enqueueVideo, which writes to selectedBean.
                    selectedBean = c;
                    //视频文件
                    ResultPlayInfo playInfo = playInfoCache.get(selectedBean);
                    if (playInfo != null) {
                        checkNetworkAndDownload(playInfo);
                    } else {
                        VideoApi.getInstance().getPlayInfo(mActivity, loadPlayCallback, userId, c.contentId,
                                null);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles play info for streaming; both success and error clear the loading view that
     * onGetting shows.
     */
    ApiHandler<ResultPlayInfo> playCallback = new ApiHandler() {
        @Override
        public void onSuccess(int type, ModelInfo model) {
            handlePlayInfo(type, (ResultPlayInfo) model);
        }

        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }


        @Override
        public void onError(int what, ErrorInfo error) {
            error.processErrorCode(mActivity);
            closeLoadingView();
        }

        // A missing result, playSet or URL is turned into an exception, so one catch shows a
        // single toast for all three cases, and finally closes the loading view on both paths.
        public void handlePlayInfo(int type, ResultPlayInfo model) {
            try {
                if (model.result == null || model.result.playSet == null
                        || TextUtils.isEmpty(model.result.getPlayUrl())) {
                    throw new NullPointerException("url is empty");
                }
                CommonDialogFactory.showVideoDialog(mActivity, model.result.videoName, model.result.getPlayUrl(),
                        model.result.playSet, isScreenSync,"");
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(mActivity, "播放错误 url is empty");
                return;
            } finally {
                closeLoadingView();
            }

        }
    };

    /**
     * Handles play info for downloading, not playback; a successful reply is cached and then
     * passed to the network check.
     */
    ApiHandler<ResultPlayInfo> loadPlayCallback = new ApiHandler() {
        @Override
        public void onSuccess(int type, ModelInfo model) {
            handlePlayInfo(type, (ResultPlayInfo) model);
        }

        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        @Override
        public void onError(int what, ErrorInfo error) {
            showContentView();
            error.processErrorCode(mActivity);
        }

        public void handlePlayInfo(int type, ResultPlayInfo model) {
            // Runs before the null check so the loading view is cleared on every path.
            showContentView();
            if (model.result == null) {
                ToastUtil.showToast(mActivity, R.string.url_not_found);
                return;
            }
            // An empty name is filled from the bean before caching, so later cache hits carry a
            // name as well.
            if (TextUtils.isEmpty(model.result.videoName)) {
                model.result.videoName = selectedBean.getName();
            }
            playInfoCache.put(selectedBean, model);
            checkNetworkAndDownload(model);
        }
    };

    /**
     * Offline shows a toast and stops, Wi-Fi queues at once, and any other connection asks first.
     */
    private void checkNetworkAndDownload(final ResultPlayInfo playInfo) {
        if (!DensityUtil.isNetworkAvailable(mActivity)) {
            ToastUtil.showToast(mActivity, R.string.network_error);
            return;
        }

        // On a non-Wi-Fi connection, the video is queued only when the right (confirm) button is
        // pressed; the return stops it from being queued without that confirmation.
        if (!DensityUtil.isWifiConnected(mActivity)) {
            //当前连接的非wifi
            DialogFactory.showTwoButtonDialog(mActivity, R.string.no_wifi_to_download,
                    R.string.cancel, R.string.confirm, new DialogUtil.ConfirmListener() {
                        @Override
                        public void clickLeft(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void clickRight(Dialog dialog) {
                            enqueueVideo(playInfo);
                            dialog.dismiss();
                        }
                    }, "ClassVideoListActivity");
            return;
        }

        enqueueVideo(playInfo);
    }

    private void enqueueVideo(ResultPlayInfo info) {
        // info.result is not null-checked here; both callers only pass replies whose result is
        // non-null.
        if (info == null || TextUtils.isEmpty(info.result.getPlayUrl())) {
            ToastUtil.showToast(mActivity, R.string.url_not_found);
            return;
        }
        selectedBean.setUrl(info.result.getPlayUrl());
        selectedBean.duration = info.result.duration;
        // The bean's display name becomes its file name inside the videos directory.
        selectedBean.setFileName(selectedBean.getName());

        String savePath = ClassResourceUtil.getVideosDir();
        AspLog.log(TAG, " savePath:" + savePath);
        selectedBean.setDirPath(savePath);

        // s判断目录创建
        File file = new File(savePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        FileDownloadManager.getInstance().startDownload(selectedBean, null);
        // The toast only reports that the download was queued, not that it finished.
        ToastUtil.showToast(mActivity, R.string.enqueue_success);
    }
}
