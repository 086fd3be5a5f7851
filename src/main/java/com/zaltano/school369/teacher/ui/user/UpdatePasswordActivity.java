/*
 * Changes the password through a TripleTextBean bound to the layout, whose three fields the
 * confirm click reads. submitPassword requires second and third to be equal. It then sends first
 * and third with the stored access key through UserApi.updatePassword. The callback shows a
 * loading view while the request runs and restores the content on every outcome. It closes the
 * screen only when the result state is true.
 */
package com.zaltano.school369.teacher.ui.user;

import android.os.Bundle;
import android.view.View;

import com.zaltano.framework.util.CommonUtils;
import app.util.ToastUtil;

import api.UserApi;
import api.ApiHandler;

import app.dao.UserInfoPrefs;

import com.zaltano.acc369common.localbean.TripleTextBean;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;
import com.zaltano.school369.teacher.R;

import databinding2.UpdatePasswordBinding;

import ui.TitleBarHelper;

/**
 * 修改密码
 */

public class UpdatePasswordActivity extends YsDataBindingActivity<UpdatePasswordBinding> {

    /**
     * Created in initParams before initView hands it to the binding as the user, so the layout's
     * three inputs write into its fields.
     */
    private TripleTextBean passwordModel;
    View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            submitPassword();
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        passwordModel = new TripleTextBean();
        // mActivity is inherited from the base class. Here it is set so the request and the
        // callback toasts use this activity as context.
        mActivity = this;
    }

    @Override
    protected void initView() {
        TitleBarHelper.setMenuTitle(this, "修改密码");
        TitleBarHelper.setBackButton(this);

        getContentViewBinding().setClickListener(confirmClickListener);
        getContentViewBinding().setUser(passwordModel);
    }

    @Override
    protected void loadData() {

    }
    protected void submitPassword() {
        String p1 = passwordModel.first.get();
        String p2 = passwordModel.second.get();
        String p3 = passwordModel.third.get();
        // The match uses String.equals, so it is exact and case-sensitive. Second is only checked
        // against third and is never sent.
        if (p3.equals(p2)) {
            // Passwords leave the device only after CommonUtils.hashString, never as typed text.
            p1 = CommonUtils.hashString(p1);
            p3 = CommonUtils.hashString(p3);

            String accessKey = UserInfoPrefs.getInstance().getAccessKey();
            // The arguments go in the order: hashed first, hashed third, then the access key.
            UserApi.getInstance().updatePassword(mActivity, passwordCallback, p1, p3, accessKey);
        } else {
            ToastUtil.showToast(this, "密码输入不一致");
        }
    }

    ApiHandler<ResultStateInfo> passwordCallback = new ApiHandler() {
        @Override
        public void onSuccess(int statusCode, ModelInfo result) {
            handleResult(statusCode, (ResultStateInfo) result);
        }

        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        @Override
        public void onError(int statusCode, ErrorInfo error) {
            showContentView();
            // Errors are reported through ErrorInfo using this activity as context.
            error.processErrorCode(mActivity);
        }

        void handleResult(int statusCode, ResultStateInfo model) {
            showContentView();
            ResultStateInfo.Result result = model.result;

            // A false state shows a failure toast and keeps the inputs, so the user can retry.
            if (result.state) {
                ToastUtil.showToast(mActivity, "密码修改成功");
                finish();
            } else {
                ToastUtil.showToast(mActivity, "密码修改失败");
            }
        }
    };

}
