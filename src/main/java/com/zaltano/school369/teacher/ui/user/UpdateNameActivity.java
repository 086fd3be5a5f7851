/*
 * Edits the account name. The bound nameField starts with the stored name. The confirm button is
 * enabled only while the field is non-empty, and a click sends the value through
 * UserApi.updateProfile with the access key. Every server outcome first restores the content view
 * from the loading view. Only a true result state writes the new name to UserInfoPrefs and closes
 * the screen. A false state or a bad line shows update_failed and keeps the screen open.
 */
package com.zaltano.school369.teacher.ui.user;

import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.util.ToastUtil;

import api.UserApi;
import api.ApiHandler;

import app.dao.UserInfoPrefs;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;
import com.zaltano.school369.teacher.R;

import databinding2.ActivityUpdateNameBinding;

import ui.TitleBarHelper;

public class UpdateNameActivity extends YsDataBindingActivity<ActivityUpdateNameBinding> implements View.OnClickListener {

	/**
	 * Public so the layout binding can read and write it. submitName sends its value at click
	 * time.
	 */
	public final ObservableField<String> nameField = new ObservableField<>();

	private UserInfoPrefs accountManager;

	@Override
	protected int getContentViewId() {
		return R.layout.activity_update_name;
	}

	@Override
	protected int getTopbarViewId() {
		return R.layout.topbar_menu;
	}

	@Override
	protected void initParams(Bundle savedInstanceState) {
		accountManager = UserInfoPrefs.getInstance();
	}

	@Override
	protected void initView() {

		TitleBarHelper.setBackButton(this);
		TitleBarHelper.setMenuTitle(this, R.string.update_account_name);

		// Registered before nameField.set below, so that initial set already runs it and sets the
		// button state from the stored name. In the reverse order the button would keep its layout
		// default until the first edit.
		nameField.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				getContentViewBinding().btnConfirm.setEnabled(!TextUtils.isEmpty(nameField.get()));
			}
		});
		getContentViewBinding().setClickListener(this);
		nameField.set(accountManager.getUserName());
	}

	@Override
	protected void loadData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_confirm:
				submitName();
				break;
			default:
				break;
		}
	}

	private void submitName() {
		// Only the name is sent; the last profile argument is passed as null.
		UserApi.getInstance().updateProfile(this, nameCallback, accountManager.getAccessKey(), nameField.get(), null);
	}

	ApiHandler<ResultStateInfo> nameCallback = new ApiHandler() {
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
			// The loading view from onGetting is swapped back before ErrorInfo handles the code,
			// so the user can edit again.
			showContentView();
			error.processErrorCode(getApplication());
		}

		@Override
		public void onBadLine() {
			// Base handling runs first, then the screen is restored and a failure toast shown.
			super.onBadLine();
			showContentView();
			ToastUtil.showToast(getApplication(), R.string.update_failed);
		}

		void handleResult(int statusCode, ResultStateInfo model) {
			showContentView();
			ResultStateInfo.Result result = model.result;

			if (result.state) {
				ToastUtil.showToast(getApplication(), R.string.update_success);
				// Prefs are written only after the server confirms, so the local name never
				// changes on a failed update.
				accountManager.setUserName(nameField.get());
				finish();
			} else {
				ToastUtil.showToast(getApplication(), R.string.update_failed);
			}
		}
	};

}
