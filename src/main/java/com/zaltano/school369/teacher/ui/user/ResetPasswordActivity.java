/*
 * Sets a new password for the mobile number taken from the launching intent, then logs in with it.
 * resetPassword checks that both entries in the form view model match and sends the hashed
 * password. On success, resetCallback at once calls loginByLoginId with the password hashed
 * together with a random numeric suffix. userCallback then sends the user either to
 * UpdateSchoolActivity, when school info is needed, or to the main screen. The activity adds
 * itself to ActivityStack as a sub activity in initParams and removes itself in onDestroy.
 */
package com.zaltano.school369.teacher.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.util.ActivityStack;
import app.util.ToastUtil;

import app.cache.AccountHistoryManager;

import app.teacher.ui.NavigationHelper;

import api.ApiHandler;
import api.UserApi;

import com.zaltano.acc369common.localbean.AnswerInputViewModel;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.UserInfo;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;
import com.zaltano.framework.util.CommonUtils;
import com.zaltano.school369.teacher.R;

import databinding2.ResetPasswordBinding;

import ui.TitleBarHelper;

import java.security.SecureRandom;

public class ResetPasswordActivity extends YsDataBindingActivity<ResetPasswordBinding> {

    /**
     * One SecureRandom instance shared by all instances of this activity, used for the login
     * suffix.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    protected Button btnConfirm;
    private String mobile;
    /**
     * Set to this in initParams; the callbacks use it as their context.
     */
    private Activity activity;
    private AnswerInputViewModel passwordForm;

    View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            resetPassword();
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected void initParams(Bundle bundle) {
        mobile = getIntent().getStringExtra("mobile");
        passwordForm = new AnswerInputViewModel();
        activity = this;
        getContentViewBinding().setViewModel(passwordForm);
        // The binding gets the same listener that initView attaches to btn_confirm, so either path
        // ends in resetPassword.
        getContentViewBinding().setClickHandler(confirmClickListener);
        ActivityStack.getInstance().addSubActivity(this);
    }

    @Override
    protected void initView() {
        TitleBarHelper.setMenuTitle(this, R.string.reset_password);
        TitleBarHelper.setBackButton(this);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(confirmClickListener);
    }

    @Override
    protected void loadData() {

    }

    protected void resetPassword() {
        // Compares the values of the two observable fields. On a mismatch a toast is shown and
        // nothing is sent.
        if (passwordForm.password.get().equals(passwordForm.confirmPassword.get())) {
            String md5Password = CommonUtils.hashString(passwordForm.password.get());
            UserApi.getInstance().resetPassword(activity, resetCallback, mobile, md5Password);
        } else {
            ToastUtil.showToast(this, R.string.password_different);
        }
    }

    public int generateRandomCode() {
        // Returns a value from 0 to 999. It is not zero-padded, so 7 becomes the suffix "7".
        return RANDOM.nextInt(1000);
    }

    private boolean saveUser(UserInfo data) {
        // 记录登录过的用户
        AccountHistoryManager.getInstance().recordAccount(activity, mobile);
        // Records the mobile number from the intent, then passes the login data to
        // NavigationHelper.
        return NavigationHelper.navigateAfterLogin(activity, data, mobile);

    }

    ApiHandler<ResultStateInfo> resetCallback = new ApiHandler() {

        @Override
        public void onSuccess(int method, ModelInfo data) {
            handleResetResult(method, (ResultStateInfo) data);
        }

        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        @Override
        public void onError(int errCode, ErrorInfo error) {
            showContentView();
            error.processErrorCode(activity);
        }

        public void handleResetResult(int method, final ResultStateInfo data) {
            showContentView();
            // Each successful reset makes a new code and hashes the password with it as a suffix;
            // the code is also sent with the login request. The success toast appears as soon as
            // the login request is issued, before the login completes.
            if (data.result.state) {
                // log in again with the new password
                String randomCode = String.valueOf(generateRandomCode());
                String md5Password = CommonUtils.hashWithSuffix(passwordForm.password.get(), randomCode);
                UserApi.getInstance().loginByLoginId(activity, userCallback, mobile, md5Password,
                    randomCode);
                ToastUtil.showToast(ResetPasswordActivity.this, "密码修改成功");
            } else {
                ToastUtil.showToast(ResetPasswordActivity.this, "密码修改失败");
            }
        }
    };

    ApiHandler<UserInfo> userCallback = new ApiHandler() {

        @Override
        public void onSuccess(int method, ModelInfo data) {
            handleLoginResult(method, (UserInfo) data);
        }

        @Override
        public void onGetting() {
            showLoadingView(R.string.loginInnow);
        }

        @Override
        public void onError(int errCode, ErrorInfo error) {
            showContentView();
            try {
                error.processErrorCode(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void handleLoginResult(int method, UserInfo data) {
            showContentView();
            // When school info is needed, finishAll clears the stacked activities and only
            // recordAccount runs, not saveUser, before UpdateSchoolActivity opens with
            // data.result. Otherwise saveUser runs and the main screen opens with the certId.
            if (data.result.needSchoolInfo) {
                ActivityStack.getInstance().finishAll();
                AccountHistoryManager.getInstance().recordAccount(activity, mobile);
                Intent intent = new Intent(activity, UpdateSchoolActivity.class);
                intent.putExtra("userInfo", data.result);
                startActivity(intent);
            } else {
                saveUser(data);
                NavigationHelper.navigateToMain(ResetPasswordActivity.this, data.result
                    .certId);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the stack, matching the addSubActivity call in initParams.
        ActivityStack.getInstance().removeSubActivity(this);
    }
}
