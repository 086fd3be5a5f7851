/*
 * Lists downloaded document files (content type "f") taken from
 * ClassResourceUtil.getCompletedFiles. A broadcast receiver registered in initParams and removed
 * in onDestroyView reloads the list when a matching download finishes. Opening a row hands the
 * file to FilePreviewUtil.
 */
package com.zaltano.school369.teacher.ui.downloadResource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaltano.acc369common.localbean.StorageFileBean;
import com.zaltano.acc369common.ui.previewFile.FilePreviewUtil;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.school369.teacher.ui.resource.ClassResourceUtil;

import java.util.Map;

/**
 * Des:课件
 */
public class DownloadDocumentListFragment extends DownloadResourceListFragment {

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        BroadcastUtil.registerReceiver(downloadReceiver, "com.zaltano.appcommon.storage_download_state_changed");
    }

    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            StorageFileBean storageFileBean = (StorageFileBean) intent.getSerializableExtra("info");
            // Only broadcasts carrying info with download state 3 and content type "f" cause a
            // reload; all others are ignored.
            if (storageFileBean != null && storageFileBean.getDownloadState() == 3
                    && "f".equals(storageFileBean.getContentType())) {
                loadData();
            }
        }
    };

    @Override
    protected void openFile(StorageFileBean storageFileBean) {
        FilePreviewUtil.openStorageFile(activity, storageFileBean);
    }

    @Override
    protected void loadData() {
        // Cleared first so each reload replaces the list instead of appending duplicates.
        dataList.clear();
        Map<String, StorageFileBean> completedFiles = ClassResourceUtil.getCompletedFiles();
        if (!CollectionUtil.isMapEmpty(completedFiles)) {
            for (Map.Entry<String, StorageFileBean> entry : completedFiles.entrySet()) {
                // Row order follows the map's iteration order.
                dataList.add(entry.getValue());
            }
        }
        // Notifies even when the map was null or empty, so the adapter shows the cleared list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super.onDestroyView, matching the registration made in initParams.
        BroadcastUtil.unregisterReceiver(downloadReceiver);
        super.onDestroyView();
    }
}
