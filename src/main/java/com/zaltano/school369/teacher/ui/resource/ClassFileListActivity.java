/*
 * A class-resource list for handout files: it adds type "f" to the parent's resourceTypes and
 * supplies the open and download actions. Opening a resource in download state 3 uses the locally
 * stored file. Other resources of supported types first fetch file info from FileApi; PPT files
 * are queued for download and opened later by the parent's download receiver through deckToOpen,
 * and other types open online. Downloading starts only from state 0, checks the network after the
 * info arrives, asks for confirmation when not on Wi-Fi, and then hands the file to
 * FileDownloadManager.
 */
package com.zaltano.school369.teacher.ui.resource;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import api.FileApi;
import api.ApiHandler;

import app.dao.FileMapStore;
import app.dao.UserInfoPrefs;

import app.storage.FileDownloadManager;

import app.util.ToastUtil;

import com.zaltano.acc369common.localbean.StorageFileBean;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.bean.ClassResourceBean;
import com.zaltano.acc369common.model.bean.FileInfoBean;
import com.zaltano.acc369common.model.bean.ResultFileInfoGet;
import com.zaltano.acc369common.ui.base.DialogUtil;
import com.zaltano.acc369common.ui.dialog.DialogFactory;
import com.zaltano.acc369common.ui.previewFile.FilePreviewUtil;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.school369.teacher.R;

import java.io.File;

/**
 * 课堂资料列表Activity
 */
public class ClassFileListActivity extends ClassResourceListActivity {

    /**
     * Used as the log tag and as the tag of the non-Wi-Fi dialog.
     */
    private static final String TAG = "ClassFileListActivity";

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        // The parent sends resourceTypes with each list request and passes it on to
        // SelfResourceActivity.
        resourceTypes.add("f");

        mTitle = mActivity.getResources().getString(R.string._handout);

        this.resourceType = "f";
    }

    @Override
    protected void openResource(ClassResourceBean classResource) {
        // State 3 opens the stored copy looked up by contentId; any other state goes through the
        // type switch.
        if (classResource.getDownloadState() == 3) {
            StorageFileBean storageFileBean = FileMapStore.getInstance().getFile(classResource.contentId);
            FilePreviewUtil.openStorageFileWithChoice(mActivity, storageFileBean,isScreenSync);
        } else {
            // Only these seven types fetch file info; "txt" and any unlisted type just show the
            // "not supported online" toast.
            switch (classResource.getfType()) {
                case "pdf":
                case "word":
                case "excel":
                case "ppt":
                case "voice":
                case "video":
                case "pic":
                    FileApi.getInstance().getFileInfo(this, previewCallback, UserInfoPrefs.getInstance().getAccessKey(), classResource.contentId);
                    break;
                case "txt":
                default:
                    ToastUtil.showToast(mActivity, R.string.no_support_online_see);
                    break;
            }
        }

    }

    @Override
    protected void downloadResource(ClassResourceBean classResource) {
        // Any non-zero state, including 3, counts as already queued: the toast is shown and no
        // request is sent.
        if (classResource.getDownloadState() != 0) {
            ToastUtil.showToast(this, "已加入下载管理");
            return;
        }
        FileApi.getInstance().getFileInfo(this, downloadCallback, UserInfoPrefs.getInstance().getAccessKey(), classResource.contentId);
    }

    /**
     * onGetting shows the loading view, and each outcome removes it: showContentView on success,
     * closeLoadingView on error.
     */
    ApiHandler<ResultFileInfoGet> previewCallback = new ApiHandler<ResultFileInfoGet>() {
        @Override
        public void onSuccess(int webFlag, ResultFileInfoGet data) {
            onPreviewResult(webFlag, data);
        }

        @Override
        public void onError(int webFlag, ErrorInfo error) {
            closeLoadingView();
            error.processErrorCode(mActivity);
        }

        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        void onPreviewResult(int webFlag, ResultFileInfoGet data) {
            showContentView();
            // A PPT is never opened online. deckToOpen is set before queueing so the parent's
            // download receiver can match the finished file by id and open it.
            if (data.result.getfType().equals("ppt")) {
                //默认下载ppt，下载完成后，直接打开
                deckToOpen = data.result.getId();
                enqueueDownload(data.result);
                return;
            }
            //其它类型在线打开
            FilePreviewUtil.openOnlineFileWithTitle(mActivity, data.result.getName(), data,isScreenSync);
        }
    };

    ApiHandler<ResultFileInfoGet> downloadCallback = new ApiHandler<ResultFileInfoGet>() {
        @Override
        public void onSuccess(int webFlag, ResultFileInfoGet data) {
            onDownloadResult(webFlag, data);
        }

        @Override
        public void onError(int webFlag, ErrorInfo error) {
            closeLoadingView();
            error.processErrorCode(mActivity);
        }

        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        void onDownloadResult(int webFlag, ResultFileInfoGet data) {
            showContentView();
            final FileInfoBean downloadBean = data.result;
            // The network is checked again after the info arrives; if offline, only a toast is
            // shown and nothing is queued.
            if (!DensityUtil.isNetworkAvailable(mActivity)) {
                ToastUtil.showToast(mActivity, R.string.network_error);
                return;
            }
            // Off Wi-Fi, only the dialog's right (confirm) button queues the download. The return
            // stops the code below from queueing it a second time.
            if (!DensityUtil.isWifiConnected(mActivity)) {
                // 在非Wifi情况下开始下载，弹出对话框，用户可以取消或者继续
                DialogFactory.showTwoButtonDialog(mActivity,
                        R.string.no_wifi_to_download, R.string.cancel,
                        R.string.confirm, new DialogUtil.ConfirmListener() {
                            @Override
                            public void clickLeft(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void clickRight(Dialog dialog) {
                                enqueueDownload(downloadBean);
                                dialog.dismiss();
                            }
                        }, TAG);
                return;
            }
            // Reached only on Wi-Fi, so the file is queued without asking.
            enqueueDownload(downloadBean);
        }
    };


    /**
     * Shared by the PPT preview path and the download path. A null bean or an empty URL only shows
     * the url_not_found toast. Otherwise the documents directory is created if it is missing,
     * stored on the bean, and the bean and its URL go to FileDownloadManager.
     */
    private void enqueueDownload(final FileInfoBean fileInfoBean){
        if (fileInfoBean != null && !TextUtils.isEmpty(fileInfoBean.getUrl())) {
            String savePath = ClassResourceUtil.getDocumentsDir();
            // Downloads use the checked getUrl value as the address.
            String netUrl = fileInfoBean.getUrl();
            AspLog.log(TAG, " savePath:" + savePath);
            // The bean carries its save directory before it reaches the download manager.
            fileInfoBean.setDirPath(savePath);
            File file = new File(savePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            FileDownloadManager.getInstance().startDownload(fileInfoBean, netUrl);
            ToastUtil.showToast(mActivity, R.string.enqueue_success);
        } else {
            ToastUtil.showToast(mActivity, R.string.url_not_found);
        }
    }
}
