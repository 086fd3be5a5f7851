/*
 * Lets the user type feedback into a bound text field and submit it with FeedbackApi. Tapping the
 * surrounding frame focuses the input and raises the soft keyboard. On confirm, an empty field
 * shows a toast and nothing is sent. A non-empty field is sent together with the stored access key
 * and MyApplication.appType. The callback handles the result, with a loading dialog covering the
 * request from onGetting until success or error.
 */
package com.zaltano.school369.teacher.ui.user;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.util.LoadingDialogUtil;
import app.util.ToastUtil;

import api.ApiHandler;
import api.FeedbackApi;

import app.dao.UserInfoPrefs;

import com.MyApplication;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;
import com.zaltano.school369.teacher.R;

import databinding2.ActivityFeedbackBinding;

import ui.TitleBarHelper;

/**
 * Feedback screen; sends the bound content text with the access key and app version, and closes
 * itself only when the server reports success.
 */
public class SettingFeedBackActivity extends YsDataBindingActivity<ActivityFeedbackBinding> implements View.OnClickListener {

	/**
	 * Set to this in initParams and passed to FeedbackApi as the request's context.
	 */
	private Activity activity;
	private EditText feedbackInput;

	/**
	 * Public so the layout binding, which receives the activity in initView, can reach it. Nothing
	 * in this class writes it, so its text comes only through the binding.
	 */
	public ObservableField<String> content = new ObservableField<>();

	@Override
	protected int getContentViewId() {
		return R.layout.activity_feedback;
	}

	@Override
	protected int getTopbarViewId() {
		return R.layout.topbar_menu;
	}

	@Override
	protected void initParams(Bundle savedInstanceState) {
		this.activity = this;
	}

	@Override
	protected void initView() {
		TitleBarHelper.setBackButton(this);
		TitleBarHelper.setMenuTitle(this, R.string.help_feedback);
		TitleBarHelper.hideRight(this);
		getContentViewBinding().setActivity(this);

		feedbackInput = getContentViewBinding().feedbackInput;
	}

	@Override
	protected void loadData() {
	}

	/**
	 * A raw ApiHandler, so onSuccess receives a plain ModelInfo and must cast it to
	 * ResultStateInfo.
	 */
	ApiHandler<ResultStateInfo> feedbackCallback = new ApiHandler() {

		@Override
		public void onSuccess(int statusCode, ModelInfo result) {
			handleResult(statusCode, (ResultStateInfo) result);
		}

		@Override
		public void onGetting() {
			LoadingDialogUtil.showLoading(SettingFeedBackActivity.this, R.string.loading);
		}

		@Override
		public void onError(int statusCode, ErrorInfo error) {
			// On error only the dialog is hidden: no message is shown, and the typed text stays
			// for another try.
			LoadingDialogUtil.hideLoading();
		}

		void handleResult(int statusCode, ResultStateInfo model) {
			LoadingDialogUtil.hideLoading();
			ResultStateInfo.Result result = model.result;

			// When state is false nothing is shown, and the screen stays open.
			if (result.state) {
				ToastUtil.showToast(SettingFeedBackActivity.this, "反馈提交成功");
				finish();
			}
		}
	};

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.bt_confirm:
				// Despite the name, this holds the access key, which goes as the first request
				// argument.
				String name = UserInfoPrefs.getInstance().getAccessKey();
				// TextUtils.isEmpty treats null and "" alike, so a field that was never touched
				// also gets the feedback_no_null toast.
				if (!TextUtils.isEmpty(content.get())) {
					FeedbackApi.getInstance().addFeedback(activity, feedbackCallback, name, content.get(), MyApplication.appType);
				} else {
					ToastUtil.showToast(this, R.string.feedback_no_null);
				}
				break;
			case R.id.lt_feedbackFrame:
				// The view is made focusable before requestFocus, because requestFocus does
				// nothing on a non-focusable view. The keyboard is then shown with no flags.
				feedbackInput.setFocusable(true);
				feedbackInput.setFocusableInTouchMode(true);
				feedbackInput.requestFocus();
				InputMethodManager imm = (InputMethodManager) feedbackInput.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(feedbackInput, 0);
				break;
		}
	}
}
