/*
 * Opens a local office document, whose path comes in the filePath extra, inside a LocalOfficeView.
 * On Android 6.0 (API 23) and later, initView first asks for storage read and write permission;
 * when that call does not return true, loading waits for onRequestPermissionsResult, which opens
 * the file if verifyPermissions passes and otherwise toasts and closes. An empty path shows the
 * empty view instead, and onDestroy stops the reader.
 */
package com.zaltano.acc369common.ui.previewFile;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import app.databinding.PreviewLocalOfficeBinding;
import app.util.ToastUtil;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;
import com.zaltano.framework.util.PermissionUtil;
import com.zaltano.framework.view.customview.LocalOfficeView;

import java.util.ArrayList;

public class PreviewLocalOfficeActivity extends YsDataBindingActivity<PreviewLocalOfficeBinding> {

    protected LocalOfficeView officeView;

    protected String filePath;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_preview_local_office;
    }

    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        filePath = getIntent().getStringExtra("filePath");

    }

    @Override
    protected void initView() {
        officeView = getContentViewBinding().officeView;

        if (!TextUtils.isEmpty(filePath)) {
            ArrayList<String> list = new ArrayList<>();
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // Runtime permissions began with API 23, so older devices open the file at once; on
            // newer ones it opens here only when PermissionUtil.requestPermissions returns true.
            if (Build.VERSION.SDK_INT < 23 || PermissionUtil.requestPermissions(mActivity, list)) {
                loadOfficeFile();
            }
        } else {
            showEmptyView();
        }
    }

    protected void loadOfficeFile() {
        officeView.openFile(filePath);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionUtil.verifyPermissions(permissions, grantResults)) {
            loadOfficeFile();
        } else {
            ToastUtil.showToast(mActivity, R.string.no_permission);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopReader runs on every destroy, even when no file was opened.
        officeView.stopReader();
    }
}
