/*
 * Collects a user's name, sex, region and school, then submits them with UserApi.updateSchoolInfo.
 * The region comes from cached province and city data through an address dialog, which leaves two
 * indexes used by both the school list and submit. The school can be picked from
 * SchoolListActivity or typed by hand, and the tip row switches between the two modes. Either way
 * the value lands in schoolNameText, which is what gets submitted. The submit button stays enabled
 * only while name, sex, address and school text are all non-empty. On success the account is
 * recorded and the app navigates home. The activity stays in ActivityStack from initParams to
 * onDestroy, and back also opens LoginActivity.
 */
package com.zaltano.school369.teacher.ui.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ActivityStack;
import app.util.ToastUtil;

import api.UserApi;
import api.ApiHandler;

import app.cache.AccountHistoryManager;
import app.cache.ProvinceCityCacheManager;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.ProvinceInfo;
import com.zaltano.acc369common.model.bean.ResultProvinceInfo;
import com.zaltano.acc369common.model.bean.ResultUserInfo;
import com.zaltano.acc369common.model.bean.UserInfoBean;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.view.customview.ConditionButton;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.dialog.AlertDialogAddress;
import com.zaltano.school369.teacher.ui.dialog.CommonDialogFactory;

import app.teacher.ui.NavigationHelper;

import databinding2.UpdateSchoolBinding;

import ui.TitleBarHelper;

public class UpdateSchoolActivity extends YsDataBindingActivity<UpdateSchoolBinding>
		implements View.OnClickListener, AlertDialogAddress.AddressSelectListener {

	private LinearLayout sexLayout;
	private LinearLayout addressLayout;
	private LinearLayout schoolLayout;
	private LinearLayout tipLayout;

	private EditText nameInput;
	private TextView sexText;
	private TextView addressText;
	private TextView schoolNameText;
	private EditText manualSchoolInput;
	private TextView notFoundHint;
	private TextView inputModeHint;
	private EditText schoolCodeInput;

	private ConditionButton confirmButton;

	/**
	 * Read from the cache in initParams. When it is null, tapping the address row does nothing.
	 */
	private ResultProvinceInfo.Result provinceData;

	/**
	 * -1 means no region is chosen yet; openSchoolList refuses to open while provinceIndex is
	 * below 0.
	 */
	private int provinceIndex = -1;
	private int cityIndex = -1;

	private String[] sexLabels = new String[] { "男", "女" };
	/**
	 * Parallel to sexLabels: the dialog's index picks both the label and the code, e.g. which = 1
	 * shows the second label and sets selectedSex to "f".
	 */
	private String[] sexCodes = new String[] { "m", "f" };
	private String selectedSex;

	private UserInfoBean userInfo;

	/**
	 * Starts false, so initView opens in list-selection mode.
	 */
	private boolean manualInput;
	/**
	 * Holds typed text while list mode is shown, so switching back to manual input restores it.
	 */
	private String lastManualSchool = "";

	@Override
	protected int getContentViewId() {
		return R.layout.activity_update_school;
	}

	@Override
	protected int getTopbarViewId() {
		return R.layout.topbar_menu;
	}

	@Override
	protected void initParams(Bundle bundle) {
		// userInfo comes from the "userInfo" extra; submitInfo reads its ak and openSchoolList
		// reads its eduType.
		userInfo = (UserInfoBean) getIntent().getSerializableExtra("userInfo");
		ActivityStack.getInstance().addSubActivity(this);
		provinceData = ProvinceCityCacheManager.getInstance().getData();
	}

	@Override
	protected void initView() {
		TitleBarHelper.hideLeft(this);
		TitleBarHelper.setMenuTitle(this, "填写个人信息");
		TitleBarHelper.setBackButton(this);

		nameInput = getContentViewBinding().nameEdit;
		sexText = getContentViewBinding().sexLabel;
		sexLayout = getContentViewBinding().sexLayout;
		addressLayout = getContentViewBinding().addressLayout;
		addressText = getContentViewBinding().addressLabel;

		schoolLayout = getContentViewBinding().schoolLayout;
		schoolNameText = getContentViewBinding().schoolLabel;
		manualSchoolInput = getContentViewBinding().schoolEdit;
		// Mirrors every change in the manual edit into schoolNameText, so submit reads the same
		// view in both modes.
		manualSchoolInput.addTextChangedListener(schoolNameWatcher);

		tipLayout = getContentViewBinding().tipLayout;
		notFoundHint = getContentViewBinding().tipLabel;
		inputModeHint = getContentViewBinding().tipBlueLabel;
		schoolCodeInput = getContentViewBinding().collegeEdit;

		confirmButton = getContentViewBinding().submitButton;
		// schoolCodeInput is not bound here, so the school code may be left empty.
		confirmButton.bindInput(nameInput, ConditionButton.MODE.NOT_EMPTY);
		confirmButton.bindInput(sexText, ConditionButton.MODE.NOT_EMPTY);
		confirmButton.bindInput(addressText, ConditionButton.MODE.NOT_EMPTY);
		confirmButton.bindInput(schoolNameText, ConditionButton.MODE.NOT_EMPTY);

		getContentViewBinding().setClickListener(this);

		setManualInputMode(manualInput);
	}

	private void setManualInputMode(boolean manual) {
		manualInput = manual;
		if (manual) {
			manualSchoolInput.setVisibility(View.VISIBLE);
			manualSchoolInput.requestFocus();
			notFoundHint.setText("");
			inputModeHint.setText("< 返回选择输入");
			// Both the label and the edit are restored. Setting the edit also fires the watcher,
			// which copies the text into the label again.
			schoolNameText.setText(lastManualSchool);
			manualSchoolInput.setText(lastManualSchool);
			if (!TextUtils.isEmpty(lastManualSchool)) {
				// Puts the cursor after the restored text.
				manualSchoolInput.setSelection(lastManualSchool.length());
			}

		} else {
			manualSchoolInput.setVisibility(View.GONE);
			notFoundHint.setText("找不到我的学校？");
			inputModeHint.setText("点击手动输入");

			// Saved before the clear below, because clearing first would lose what was typed.
			lastManualSchool = manualSchoolInput.getText().toString();

			schoolNameText.setText("");
			// Clearing the edit fires the watcher, which also empties schoolNameText.
			manualSchoolInput.setText("");
		}
	}

	@Override
	protected void loadData() {

	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
			case R.id.ll_sex:
				showSexDialog();
				break;
			case R.id.ll_address:
				if (provinceData != null) {
					// Passes the current indexes, -1 when unset, so the dialog can show the
					// previous choice.
					CommonDialogFactory.showAddress(
							UpdateSchoolActivity.this, this,
							provinceIndex, cityIndex, provinceData.list, "");
				}
				break;
			case R.id.ll_school:
				openSchoolList();
				break;
			case R.id.btn_confirm:
				submitInfo();
				break;
			case R.id.ll_tip:
				setManualInputMode(!manualInput);
				break;
			default:
				break;
		}
	}

	private void submitInfo() {
		String name = nameInput.getText().toString();
		ProvinceInfo curProvince = provinceData.list.get(provinceIndex);

		int provinceNo = curProvince.regionNo;
		// Stays 0 when the chosen province has no city list.
		int cityNo = 0;
		if (!CollectionUtil.isEmpty(curProvince.citys)) {
			cityNo = curProvince.citys.get(cityIndex).regionNo;
		}

		String schoolName = schoolNameText.getText().toString();
		String schoolCode = schoolCodeInput.getText().toString();

		UserApi.getInstance().updateSchoolInfo(this, userInfoCallback, userInfo.ak, name, selectedSex, provinceNo,
				cityNo, schoolName, schoolCode);
	}

	private void openSchoolList() {
		if (provinceIndex < 0) {
			ToastUtil.showToast(this, "请先选择所在区域");
			return;
		}
		Intent intent = new Intent(this, SchoolListActivity.class);
		ProvinceInfo curProvince = provinceData.list.get(provinceIndex);
		intent.putExtra("provinceCode", curProvince.regionNo);

		if (cityIndex >= 0 && !CollectionUtil.isEmpty(curProvince.citys)) {
			int cityCode = curProvince.citys.get(cityIndex).regionNo;
			intent.putExtra("cityCode", cityCode);
		}

		intent.putExtra("eduType", userInfo.eduType);

		// Request code 113. onActivityResult checks only the result code 211, not this code.
		startActivityForResult(intent, 113);
	}

	private void showSexDialog() {
		CommonDialogFactory.showSimpleListDialog(this, "请选择性别", sexLabels, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				sexText.setText(sexLabels[which]);
				selectedSex = sexCodes[which];
			}
		}, "sex");
	}

	TextWatcher schoolNameWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			schoolNameText.setText(s);
		}
	};

	/**
	 * 上一页返回的学校名称
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 211) {
			String schoolName = data.getStringExtra("schoolName");
			schoolNameText.setText(schoolName);
		}
	}

	ApiHandler<ResultUserInfo> userInfoCallback = new ApiHandler() {
		@Override
		public void onSuccess(int statusCode, ModelInfo result) {
			handleResult(statusCode, (ResultUserInfo) result);
		}

		@Override
		public void onGetting() {
			showLoadingView(R.string.committing);
		}

		@Override
		public void onError(int statusCode, ErrorInfo error) {
			// Closes the loading view and stays on the form, with no message.
			closeLoadingView();
		}

		void handleResult(int statusCode, ResultUserInfo model) {
			closeLoadingView();
			UserInfoBean info = model.result;
			// The boolean from saveUserInfo is ignored; navigateHome runs in every success case.
			saveUserInfo(info);

			NavigationHelper.navigateHome(mActivity);
		}
	};

	@Override
	public void onAddressSelected(int provPos, int cityPos) {
		// Picking the same province and city again changes nothing and keeps the chosen school.
		boolean isChanged = provinceIndex != provPos || cityIndex != cityPos;
		if (isChanged) {
			provinceIndex = provPos;
			cityIndex = cityPos;

			ProvinceInfo curProvince = provinceData.list.get(provinceIndex);
			String province = curProvince.provinceName;
			String address;

			if (CollectionUtil.isEmpty(curProvince.citys)) {
				address = province;
			} else {
				String city = curProvince.citys.get(cityIndex).cityName;
				// For example, province A with city B shows "A、B".
				address = province + "、" + city;
			}

			addressText.setText(address);

			// A new region drops the school from both modes. Clearing the edit fires the watcher
			// even while the edit is hidden, so the label is emptied too.
			manualSchoolInput.setText("");
			lastManualSchool = "";
			if (!manualInput) {
				schoolNameText.setText("");
			}
		}
	}

	/**
	 * 保存用户信息
	 *
	 * @param user 用户登录信息
	 */
	private boolean saveUserInfo(UserInfoBean user) {
		// The mobile number is recorded in account history before navigateAfterLogin receives the
		// same user.
		AccountHistoryManager.getInstance().recordAccount(mActivity, user.mobile);

		return NavigationHelper.navigateAfterLogin(mActivity, user, user.mobile);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeSubActivity(this);
	}

	@Override
	public void onBackPressed() {
		// The default back handling runs first, and LoginActivity is then started.
		super.onBackPressed();
		Intent intent = new Intent(this,LoginActivity.class);
		startActivity(intent);
	}
}
