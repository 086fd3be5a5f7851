/*
 * Shows the signed-in teacher's profile page and handles taps on each row. The binding gets the
 * stored user preferences and the version text, and onClick sends each row to its handler. The
 * name, phone, password and feedback rows open other screens. The sex row opens a two-item list
 * dialog and sends a profile update only when the choice differs from the stored code; the new
 * code is written back to preferences only after the server reports success. The version row sets
 * the inherited shouldCheckVersion flag and then calls checkVersion, and the result reaches
 * checkVersionCallback, which shows a toast only for result type 1.
 */
package com.zaltano.school369.teacher.ui.user;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.util.ToastUtil;

import api.ApiHandler;
import api.ClientApi;
import api.UserApi;

import app.dao.UserInfoPrefs;

import base.DataCallback;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.ResultClientVersionCheck;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.SchoolTeacherApplication;
import com.zaltano.school369.teacher.ui.CheckVersionActivity;
import com.zaltano.school369.teacher.ui.dialog.CommonDialogFactory;
import com.zaltano.school369.teacher.ui.dialog.LogoutDialogFactory;

import databinding2.ActivityMyProfileBinding;

import ui.TitleBarHelper;

public class MyProfileActivity extends CheckVersionActivity<ActivityMyProfileBinding> implements View.OnClickListener {
    private static final String TAG = "MyProfileActivity";
    private UserInfoPrefs userInfoManager;
    private String versionName;
    private String selectedSex;

    /**
     * sexLabels and sexValues are parallel arrays: the position picked in the dialog indexes
     * sexValues, so position 1 sends "f". Both arrays must keep the same length and order.
     */
    private String[] sexLabels = {"男", "女"};
    private String[] sexValues = {"m", "f"};

    /**
     * Attached to the inherited versionCheckCallback in initParams. Only onSuccess acts, and only
     * for result type 1, so errors and other result types show nothing on this screen.
     */
    DataCallback<ResultClientVersionCheck> checkVersionCallback = new DataCallback<ResultClientVersionCheck>() {
        @Override
        public void onStart() {

        }

        @Override
        public void onError(int errCode, ErrorInfo error) {
        }

        @Override
        public void onSuccess(int method, ResultClientVersionCheck data) {
            if (data.result.type == 1) {
                ToastUtil.showToast(MyProfileActivity.this, "当前版本为最新版本");
            }
        }

    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_profile;
    }

    @Override
    protected void initParams(Bundle bundle) {
        super.initParams(bundle);
        // Runs after super.initParams and routes the version check result to checkVersionCallback.
        versionCheckCallback.setIViewCallBack(checkVersionCallback);
        userInfoManager = UserInfoPrefs.getInstance();
        // Adds a "v" prefix, so a version name of 2.3 is shown as "v2.3".
        versionName = "v" + SchoolTeacherApplication.getInstance().getVersionName();
    }

    @Override
    protected void initView() {

        TitleBarHelper.setMenuTitle(this, R.string.my_profile);
        TitleBarHelper.setBackButton(this);
        TitleBarHelper.hideRight(this);

        ActivityMyProfileBinding mBinding = getContentViewBinding();
        mBinding.setClickListener(this);
        mBinding.setVersion(versionName);
        // The preferences object itself is bound, so the layout reads the user values from it.
        mBinding.setUser(userInfoManager);
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_name:
                openUpdateName();
                break;
            case R.id.ll_sex:
                showSexDialog();
                break;
            case R.id.ll_phone:
                openBindMobile();
                break;
            case R.id.ll_reset_password:
                startActivity(new Intent(this, UpdatePasswordActivity.class));
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(this, SettingFeedBackActivity.class));
                break;
            case R.id.ll_check_version:
                // The flag is set first because the checkVersion override below sends the request
                // only while shouldCheckVersion is true.
                shouldCheckVersion = true;
                checkVersion();
                break;
            case R.id.ll_logout:
                Log.v(TAG, "click btn logout...");
                showLogoutDialog(); //弹出Dialog询问
                break;
        }
    }

    /**
     * Sends the version request only while the flag is set, with this screen's
     * versionCheckCallback and false as the last argument.
     */
    protected void checkVersion() {
        if (shouldCheckVersion) {
            ClientApi.getInstance().checkClientVersion(activity, versionCheckCallback, false);
        }
    }

    private void openBindMobile() {
        startActivity(new Intent(this, BindMobileActivity.class));
    }

    /**
     * 显示性别对话框
     */
    private void showSexDialog() {
        CommonDialogFactory.showSimpleListDialog(this, "请选择性别", sexLabels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position) {
                // Kept in a field because handleUpdateResult later stores it in preferences. If a
                // second choice is made before the first reply arrives, the later value is the one
                // stored.
                selectedSex = sexValues[position];
                // Picking the sex that is already stored sends no request.
                if (!selectedSex.equals(userInfoManager.getGenderCode())) {
                    // The access key is sent back unchanged and the second field is empty, so only
                    // the sex is changed.
                    UserApi.getInstance().updateProfile(getApplication(), updateProfileCallback, userInfoManager.getAccessKey(), "", selectedSex);
                }
            }
        }, "sex");
    }

    private void openUpdateName() {
        startActivity(new Intent(this, UpdateNameActivity.class));
    }

    /**
     * A raw ApiHandler, so onSuccess receives a ModelInfo and casts it to ResultStateInfo before
     * handling it.
     */
    ApiHandler<ResultStateInfo> updateProfileCallback = new ApiHandler() {

        @Override
        public void onSuccess(int method, ModelInfo data) {
            handleUpdateResult(method, (ResultStateInfo) data);
        }

        @Override
        public void onGetting() {
            showLoadingView(R.string.committing);
        }

        @Override
        public void onError(int errCode, ErrorInfo error) {
            showContentView();
            error.processErrorCode(getApplication());
        }

        // Each outcome first calls showContentView to replace the loading view shown in onGetting.
        // Only a true state writes selectedSex into preferences, so the stored gender stays
        // unchanged when the update fails.
        public void handleUpdateResult(int method, final ResultStateInfo data) {
            showContentView();
            if (data.result.state) {
                ToastUtil.showToast(getApplication(), R.string.update_success);
                userInfoManager.setGenderCode(selectedSex);
            } else {
                ToastUtil.showToast(getApplication(), R.string.update_failed);
            }
        }

        @Override
        public void onBadLine() {
            // After the base handling, restores the content view and reports the update as failed.
            super.onBadLine();
            showContentView();
            ToastUtil.showToast(getApplication(), R.string.update_failed);
        }
    };


    private void showLogoutDialog() {
        LogoutDialogFactory.showLogoutConfirm(this);
    }

}
