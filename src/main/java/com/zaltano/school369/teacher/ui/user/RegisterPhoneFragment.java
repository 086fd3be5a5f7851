/*
 * Registers a teacher account by phone number. The user asks for an SMS code, enters the password
 * twice and confirms. The send button starts a 60-second SmsCountDownTimer as soon as the request
 * goes out, and sendSmsCallback stops it early on an error or a false state. countdownRemaining
 * holds the time left so that initView can redraw the disabled button when the view is rebuilt.
 * After a successful registration the account is recorded, NavigationHelper receives the user,
 * UpdateSchoolActivity opens with the user info, and the host activity finishes.
 */
package com.zaltano.school369.teacher.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;

import app.cache.AccountHistoryManager;
import app.cache.ProvinceCityCacheManager;

import app.teacher.ui.NavigationHelper;

import app.util.LoadingDialogUtil;
import app.util.ToastUtil;

import api.ApiHandler;
import api.SmsApi;
import api.UserApi;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.ResultRegInfo;
import com.zaltano.acc369common.model.bean.SmsCodeInfo;
import com.zaltano.acc369common.model.bean.UserInfoBean;
import com.zaltano.acc369common.ui.base.YsDataBindingFragment;
import com.zaltano.framework.util.CommonUtils;
import com.zaltano.framework.view.customview.ConditionButton;
import com.zaltano.school369.teacher.R;

import databinding2.RegisterPhoneBinding;

/**
 * 手机号注册
 */
public class RegisterPhoneFragment extends YsDataBindingFragment<RegisterPhoneBinding> implements View.OnClickListener {
    protected EditText etPhone;
    protected EditText etPassword;
    protected EditText etConfirmPassword;
    protected ConditionButton btnSendMsgCode;
    protected EditText etMsgCode;
    protected ConditionButton btnConfirm;
    protected SmsCountDownTimer countDownTimer;
    private String phone;
    private int eduType;
    /**
     * -1 means no countdown is running. Otherwise it holds the milliseconds left at the last tick,
     * which initView reads to restore the button.
     */
    private long countdownRemaining = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register_phone;
    }

    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    @Override
    protected void initParams(Bundle bundle) {
        Bundle arguments = getArguments();
        ProvinceCityCacheManager.getInstance().loadData();
        if (arguments != null) {
            // eduType stays 0 when the fragment has no arguments.
            eduType = arguments.getInt("eduType");
        }
    }

    @Override
    protected void initView(View view) {
        etPhone = getContentBinding().etPhone;
        btnConfirm = getContentBinding().btnConfirm;
        btnSendMsgCode = getContentBinding().btnSendMsgCode;
        etMsgCode = getContentBinding().etMsgCode;
        etPassword = getContentBinding().etPassword;
        etConfirmPassword = getContentBinding().etConfirmPassword;

        btnConfirm.bindInput(etPhone, ConditionButton.MODE.PHONE);
        btnConfirm.bindInput(etMsgCode, ConditionButton.MODE.NOT_EMPTY);
        btnConfirm.bindInput(etPassword, ConditionButton.MODE.PASSWORD);
        btnConfirm.bindInput(etConfirmPassword, ConditionButton.MODE.PASSWORD);

        btnSendMsgCode.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        // A countdown was running when the view was rebuilt. For example, 42000 ms left shows 42
        // seconds on a disabled button. The phone binding is added only when no countdown is
        // running.
        if (countdownRemaining > 0) {
            btnSendMsgCode.setClickable(false);
            btnSendMsgCode.setBackgroundResource(R.drawable.outline_button);
            btnSendMsgCode.setText((countdownRemaining / 1000) + "秒后重新发送");
        } else {
            btnSendMsgCode.bindInput(etPhone, ConditionButton.MODE.PHONE);
        }

        // Created once and then reused. Its callbacks read the btnSendMsgCode field, so a running
        // countdown goes on updating the button of the rebuilt view.
        if (countDownTimer == null) {
            // 60 seconds in all, ticking once a second.
            countDownTimer = new SmsCountDownTimer(60 * 1000, 1000);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_send_msg_code:
                // sendSmsCode always returns true, so the countdown starts as soon as the request
                // is issued, before any reply. The callbacks cancel it on failure.
                if (sendSmsCode(etPhone.getText().toString().trim())) {
                    countDownTimer.start();
                }
                break;

            case R.id.btn_confirm:
                register();
                break;
        }
    }

    /**
     * 发送验证短信
     */
    public boolean sendSmsCode(String phoneNumber) {
        // Stores the trimmed number; register later overwrites phone with the untrimmed text of
        // the field.
        phone = phoneNumber;
        SmsApi.getInstance().sendSmsCode(activity, sendSmsCallback, phone, "r", "y");
        return true;
    }

    public void register() {
        phone = etPhone.getText().toString();
        String md5Password = "";
        String password = etPassword.getText().toString();
        String confirmPassword = etConfirmPassword.getText().toString();

        // The password is hashed with CommonUtils.hashString and sent only when both entries
        // match. On a mismatch a toast is shown and no request is made.
        if (password.equals(confirmPassword)) {
            md5Password = CommonUtils.hashString(password);
            String smsCode = etMsgCode.getText().toString();
            UserApi.getInstance().register(activity, registerCallback, phone, md5Password, smsCode, "it", eduType);
        } else {
            ToastUtil.showToast(activity, R.string.password_different);
        }
    }

    /**
     * onFinish is called by hand because CountDownTimer.cancel does not call it. This puts the
     * button back in its sendable state and resets countdownRemaining to -1.
     */
    public void stopCountDown() {
        countDownTimer.cancel();
        countDownTimer.onFinish();
    }

    class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnSendMsgCode.setText(R.string.acquire_message_code);//结束后显示正常的
            btnSendMsgCode.setBackgroundResource(R.drawable.shape_button_background_day);
            // The padding is set after the background because changing the background can replace
            // the view's padding.
            btnSendMsgCode.setPadding(20, 0, 20, 0);
            btnSendMsgCode.setClickable(true);
            countdownRemaining = -1;
            // Binds the button to the phone field again, so it follows the phone input once more.
            btnSendMsgCode.bindInput(etPhone, ConditionButton.MODE.PHONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnSendMsgCode.setClickable(false);//未结束 不能发送
            btnSendMsgCode.setBackgroundResource(R.drawable.outline_button);
            btnSendMsgCode.setText(millisUntilFinished / 1000 + "秒后重新发送");
            // Saved so that initView can show the correct seconds if the view is rebuilt during
            // the countdown.
            countdownRemaining = millisUntilFinished;
        }
    }

    private boolean saveUserInfo(UserInfoBean bean) {
        // 记录登陆过的账号
        AccountHistoryManager.getInstance().recordAccount(activity, bean.mobile);
        // Records the mobile number in the account history before NavigationHelper handles the new
        // user.
        return NavigationHelper.navigateWithUser(activity, bean);
    }

    ApiHandler<SmsCodeInfo> sendSmsCallback = new ApiHandler() {

        @Override
        public void onSuccess(int method, ModelInfo data) {
            handleSmsResult(method, (SmsCodeInfo) data);
        }

        @Override
        public void onGetting() {
            showLoadingView("正在发送验证码");
        }

        @Override
        public void onError(int errCode, ErrorInfo error) {
            // Hides the loading view and stops the countdown so the user can ask for a new code at
            // once. Exceptions thrown by processErrorCode are caught and printed.
            showContentView();
            stopCountDown();
            try {
                error.processErrorCode(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void handleSmsResult(int method, SmsCodeInfo data) {
            showContentView();
            // A false state stops the countdown, and regState picks the message: "n" and "y" each
            // get their own text, and any other value gets a general failure message.
            if (!data.result.state) {
                stopCountDown();
                if (data.result.regState.equals("n")) {
                    ToastUtil.showToast(activity, "手机尚未注册,验证码发送失败");
                } else if (data.result.regState.equals("y")) {
                    ToastUtil.showToast(activity, "手机已注册，验证码发送失败");
                } else {
                    ToastUtil.showToast(activity, "验证码发送失败");
                }
            }
        }
    };

    ApiHandler<ResultRegInfo> registerCallback = new ApiHandler() {

        @Override
        public void onSuccess(int method, ModelInfo data) {
            handleRegisterResult(method, (ResultRegInfo) data);
        }

        @Override
        public void onGetting() {
            // Registration uses a loading dialog rather than the fragment's loading view, so every
            // path must call hideLoading.
            LoadingDialogUtil.showLoading(activity, R.string.loginInnow);
        }

        @Override
        public void onError(int errCode, ErrorInfo error) {
            LoadingDialogUtil.hideLoading();
            error.processErrorCode(activity);
        }

        public void handleRegisterResult(int method, ResultRegInfo data) {
            LoadingDialogUtil.hideLoading();
            // Only a true state continues. A false state just hides the dialog and shows no
            // message.
            if (data.result.state) {
                saveUserInfo(data.result.userInfo);
                Intent intent = new Intent(activity, UpdateSchoolActivity.class);
                intent.putExtra("userInfo", data.result.userInfo);
                startActivity(intent);
                // The host activity is finished, so pressing back from UpdateSchoolActivity does
                // not return to registration.
                activity.finish();
            }
        }
    };
}
