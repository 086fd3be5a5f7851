/*
 * Drives a screen where the user enters a phone number, asks for an SMS code and then submits it.
 * Subclasses supply requestMsgCode and submitCode, which talk to the server. initView wires the
 * two condition buttons to the inputs and routes their clicks through onClick to those two hooks.
 * A 60-second ResendTimer locks the send button once a request starts. smsCodeCallback, which
 * subclasses pass to their send call, unlocks the button again through resetSendCode when sending
 * fails. The activity registers itself with ActivityStack in initParams and removes itself in
 * onDestroy.
 */
package com.zaltano.school369.teacher.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.ActivityStack;
import app.util.ToastUtil;

import api.ApiHandler;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.SmsCodeInfo;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;
import com.zaltano.framework.view.customview.ConditionButton;
import com.zaltano.school369.teacher.R;

import databinding2.VerifyMsgCodeBinding;

/**
 * Class to verify a msg code from an input phone
 * classes extends this should implement #submitCode and #requestMsgCode method
 */
public abstract class BaseVerifyMsgCodeActivity extends YsDataBindingActivity<VerifyMsgCodeBinding> implements View.OnClickListener{
    protected EditText phoneEdit;
    protected EditText msgCodeEdit;
    protected ConditionButton sendCodeButton;
    protected TextView tipView;
    protected ConditionButton confirmButton;
    protected Handler handler;
    /**
     * Created once in initView and then reused, so start, cancel and onFinish all act on the same
     * countdown.
     */
    protected ResendTimer timer;
    protected Activity activity;
    
    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_verify_msg_code;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        // Paired with removeSubActivity in onDestroy; subclasses that override initParams must
        // call super to keep this registration and to set activity.
        ActivityStack.getInstance().addSubActivity(this);
        activity = this;
    }

    @Override
    protected void initView() {
        phoneEdit = (EditText) findViewById(R.id.et_username);
        msgCodeEdit = (EditText) findViewById(R.id.et_msg_code);
        sendCodeButton = (ConditionButton) findViewById(R.id.btn_send_msg_code);
        confirmButton = (ConditionButton) findViewById(R.id.btn_confirm);
        // The send button is bound only to the phone field in PHONE mode, while the confirm button
        // is bound to the phone field in PHONE mode and to the code field in NOT_EMPTY mode.
        sendCodeButton.bindInput(phoneEdit, ConditionButton.MODE.PHONE);
        confirmButton.bindInput(phoneEdit, ConditionButton.MODE.PHONE);
        confirmButton.bindInput(msgCodeEdit, ConditionButton.MODE.NOT_EMPTY);
        sendCodeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        tipView = (TextView) findViewById(R.id.tv_tip);
        // Sixty seconds with one-second ticks, so the button text counts down from about 59 to 1
        // before onFinish restores it.
        timer = new ResendTimer(60 * 1000, 1000);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_msg_code:
                // The timer starts as soon as the request is issued, before any reply. Both
                // subclasses here always return true, so it is a failure reply that unlocks the
                // button again.
                if (requestMsgCode(phoneEdit.getText().toString().trim())) {//do timer
                    timer.start();
                }
                break;
            case R.id.btn_confirm:
                submitCode(phoneEdit.getText().toString().trim(), msgCodeEdit.getText().toString().trim());
                break;
        }
    }

    class ResendTimer extends CountDownTimer {

        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            sendCodeButton.setText(R.string.acquire_message_code);
            sendCodeButton.setBackgroundResource(R.drawable.shape_button_background_day);
            sendCodeButton.setPadding(20, 0, 20, 0);
            sendCodeButton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Worked example: with 42,700 ms left, integer division gives 42, so the text reads 42
            // followed by the resend suffix; the button is made unclickable again on every tick.
            sendCodeButton.setClickable(false);
            sendCodeButton.setBackgroundResource(R.drawable.outline_button);
            sendCodeButton.setText(millisUntilFinished / 1000 + "秒后重新发送");
        }
    }

    public void resetSendCode() {
        // CountDownTimer.cancel does not call onFinish, so it is called by hand here to restore
        // the button's text, background, padding and clickability.
        timer.cancel();
        timer.onFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeSubActivity(this);
    }

    /**
     * submit code to server to verify
     * @param phone
     * @param code
     */
    public abstract void submitCode(String phone,String code);

    /**
     * send sms request
     * @param phone
     * @return if currently timer started
     */
    public abstract boolean requestMsgCode(String phone);

    ApiHandler<SmsCodeInfo> smsCodeCallback = new ApiHandler<SmsCodeInfo>() {
        @Override
        public void onSuccess(int respondCode, SmsCodeInfo respondObject) {
            handleSmsCode(respondCode, (SmsCodeInfo) respondObject);
        }

        @Override
        public void onGetting() {
            showLoadingView("正在发送验证码");
        }

        @Override
        public void onError(int errorCode, ErrorInfo error) {
            showContentView();
            // A failed send must not leave the button locked for the rest of the minute.
            resetSendCode();
            // Any exception thrown while handling the error code is only printed, so it does not
            // escape the callback.
            try {
                error.processErrorCode(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public  void handleSmsCode(int repodeCode, SmsCodeInfo repondObject) {
            showContentView();
            // Only a false state is acted on; on success the countdown keeps running. regState
            // picks the toast: n gives the not-registered message, y the already-registered one,
            // and any other value a generic send failure.
            if (!repondObject.result.state) {
                resetSendCode();
                if (repondObject.result.regState.equals("n")) {
                    ToastUtil.showToast(activity, "手机尚未注册,验证码发送失败");
                } else if (repondObject.result.regState.equals("y")) {
                    ToastUtil.showToast(activity, "手机已注册，验证码发送失败");
                } else {
                    ToastUtil.showToast(activity, "验证码发送失败");
                }
            }
        }
    };
}
