/*
 * Binds a phone number to the logged-in account, using the verify-code flow of its base class. The
 * fromLogin intent extra decides both what the skip button does and where a finished bind leads:
 * home when the screen was opened from login, otherwise back to the previous screen. A successful
 * bind stores the number and the token returned by the server in UserInfoPrefs.
 */
package com.zaltano.school369.teacher.ui.user;

import android.os.Bundle;
import android.view.View;

import app.util.ToastUtil;

import api.SmsApi;
import api.ApiHandler;
import api.UserApi;

import app.dao.UserInfoPrefs;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.ResultBindInfo;
import com.zaltano.school369.teacher.R;

import app.teacher.ui.NavigationHelper;

import ui.TitleBarHelper;

/**
 * Class to bind mobile
 */
public class BindMobileActivity extends BaseVerifyMsgCodeActivity {
    public boolean fromLogin;
    public String mobile;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        // Defaults to false, so only callers that pass the extra, such as the login screen, get
        // the forced-bind tip and the home navigation.
        fromLogin = getIntent().getBooleanExtra("fromLogin", false);
    }

    @Override
    protected void initView() {
        super.initView();
        // The left title button is hidden, which leaves skip as the only way out other than a
        // bind.
        TitleBarHelper.hideLeft(activity);
        TitleBarHelper.setRightText(this, R.string.skip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromLogin) {
                    NavigationHelper.navigateHome(BindMobileActivity.this);
                } else {
                    finish();
                }
            }
        });
        TitleBarHelper.setMenuTitle(this, "绑定手机号");
        if (fromLogin) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText("为了保证账号安全，首次使用须绑定手机号。");
        }
    }
    
    @Override
    public boolean requestMsgCode(String mobile) {
        // Kept so handleBindResult can store the number that was bound.
        this.mobile = mobile;
        SmsApi.getInstance().sendSmsCode(activity, smsCodeCallback, this.mobile, "b", "y");
        // Always true, so the base class starts the resend countdown at once; smsCodeCallback
        // resets it if sending fails.
        return  true;
    }

    @Override
    public void submitCode(String mobile, String code) {
        // The current access key authorizes the bind; on success it is replaced with the token
        // from the reply.
        String token = UserInfoPrefs.getInstance().getAccessKey();
        this.mobile = mobile;
        UserApi.getInstance().bindMobile(activity, bindCallback, token, this.mobile, code);
    }

    ApiHandler<ResultBindInfo> bindCallback = new ApiHandler<ResultBindInfo>() {
        @Override
        public void onSuccess(int respondCode, ResultBindInfo respondObject) {
            handleBindResult(respondCode, (ResultBindInfo) respondObject);
        }

        @Override
        public void onGetting() {
            showLoadingView(R.string.binding);
        }

        @Override
        public void onError(int errorCode, ErrorInfo error) {
            showContentView();
            try {
                error.processErrorCode(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public  void handleBindResult(int requestCode, ResultBindInfo respondObject) {
            showContentView();
            if (respondObject.result.state) {
                // The bound number is written with setRealName before the new token is saved.
                UserInfoPrefs.getInstance(activity).setRealName(mobile);//bind success
                UserInfoPrefs.getInstance(activity).setAccessKey(respondObject.result.token);
                if (fromLogin) {
                    NavigationHelper.navigateHome(BindMobileActivity.this);
                } else {
                    finish();
                }
                // The toast comes after navigation or finish has been requested, with the activity
                // as its context.
                ToastUtil.showToast(BindMobileActivity.this, R.string.bind_success);
            } else {
                ToastUtil.showToast(activity, R.string.bind_failed);
            }
        }

        @Override
        public void onBadLine() {
            // A bad-line reply is handled like a failed bind: the loading view is cleared and the
            // failure toast shown.
            super.onBadLine();
            showContentView();
            ToastUtil.showToast(activity, R.string.bind_failed);
        }
    };
}
