/*
 * Handles the first step of password recovery: a code is sent to the phone and checked on the
 * server, and a correct code opens ResetPasswordActivity with that number. Sending and checking
 * both go through SmsApi with the same p argument. Sending reuses the base class's smsCodeCallback
 * and countdown.
 */
package com.zaltano.school369.teacher.ui.user;

import android.content.Intent;
import android.view.View;

import app.util.ToastUtil;

import api.ApiHandler;
import api.SmsApi;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.school369.teacher.R;

import ui.TitleBarHelper;

/**
 * Class to forget password
 */
public class LoginForgetPasswordActivity extends BaseVerifyMsgCodeActivity implements View.OnClickListener {
    private String mobile;
    @Override
    protected void initView() {
        super.initView();
        TitleBarHelper.setLeftText(this, R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TitleBarHelper.hideRight(this);
        TitleBarHelper.setMenuTitle(this, R.string.forget_password_title);
    }

    @Override
    public boolean requestMsgCode(String phone) {
        // Stored so the later steps use the last number entered.
        this.mobile = phone;
        SmsApi.getInstance().sendSmsCode(activity, smsCodeCallback, this.mobile, "p", "y");
        return true;
    }

    @Override
    public void submitCode(String phone, String code) {
        this.mobile = phone;
        // The number checked here replaces the one saved when the code was sent, so the reset
        // screen gets the number from this submit.
        SmsApi.getInstance().checkSmsCode(activity, verifyCallback, this.mobile, "p", code);
    }

    ApiHandler<ResultStateInfo> verifyCallback = new ApiHandler<ResultStateInfo>() {
        @Override
        public void onSuccess(int respondCode, ResultStateInfo data) {
            handleVerifyResult(respondCode, (ResultStateInfo) data);
        }

        @Override
        public void onGetting() {
            showLoadingView("正在验证");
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

        public  void handleVerifyResult(int requestCode, ResultStateInfo data) {
            showContentView();
            // A false state only shows a wrong-code toast; the user stays on this screen and can
            // try again.
            if (!data.result.state) {
                ToastUtil.showToast(activity, "验证码错误");
            } else {
                Intent intent = new Intent(LoginForgetPasswordActivity.this, ResetPasswordActivity.class);
                intent.putExtra("mobile", mobile);
                startActivity(intent);
            }
        }
    };
}
