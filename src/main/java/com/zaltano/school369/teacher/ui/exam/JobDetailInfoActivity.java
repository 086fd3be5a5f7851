/*
 * Shows one assignment or exam passed in as a JobInfoBean and offers its actions: toggling its
 * collected state, confirming that annotation is complete, and opening the paper, achievement
 * statistics or answer analysis. The bean is bound to the layout through a view model and the
 * activity as click handler. Both server calls update the bean locally only when the response
 * reports success, then announce the change by broadcast.
 */
package com.zaltano.school369.teacher.ui.exam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.ApiHandler;
import api.TeacherApi;
import api.TeacherJobApi;

import com.zaltano.acc369common.localbean.JobInfoViewModel;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.JobInfoBean;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;
import com.zaltano.acc369common.ui.base.DialogUtil;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.dialog.CommonDialogFactory;

import app.dao.UserInfoPrefs;

import databinding2.ActivityJobDetailBinding;

import app.teacher.ui.PaperIntents;

import ui.TitleBarHelper;

import app.util.LoadingDialogUtil;
import app.util.ToastUtil;

public class JobDetailInfoActivity extends YsDataBindingActivity<ActivityJobDetailBinding> implements View.OnClickListener {
	private String classId;
	private JobInfoBean jobInfo;
	private String typeLabel;
	private String titleText;
	private Activity activity;
	private String userId;
	private String collectAction = "";

	private TextView annotateHint;
	private Button annotateButton;
	private LinearLayout reportLayout;

	@Override
	protected int getContentViewId() {
		return R.layout.activity_job_detail;
	}

	@Override
	protected int getTopbarViewId() {
		return R.layout.topbar_menu;
	}

	@Override
	protected void initParams(Bundle savedInstanceState) {
		// The "info" extra must be present, since the bean is dereferenced right below and
		// throughout.
		jobInfo = (JobInfoBean) getIntent().getSerializableExtra("info");
		classId = getIntent().getStringExtra("classId");
		activity = this;
		userId = UserInfoPrefs.getInstance().getAccessKey();
		// useFor "e" selects the exam label and title; any other value uses the assignment ones.
		if ("e".equals(jobInfo.useFor)) {
			typeLabel = getString(R.string._exam);
			titleText = "考试详情";
		} else {
			typeLabel = getString(R.string._job);
			titleText = "作业详情";
		}
	}

	@Override
	protected void initView() {
		TitleBarHelper.setBackButton(this);
		TitleBarHelper.setMenuTitle(this, titleText);
		TitleBarHelper.setRightButtonResource(this, getCollectIcon(), collectClickListener);

		ActivityJobDetailBinding binding = getContentViewBinding();
		binding.setHandlers(this);
		binding.setViewModel(new JobInfoViewModel(jobInfo));
		
		reportLayout = binding.llReport;
		annotateButton = binding.btnSubmit;
		annotateHint = binding.tvAnnotateHint;
		// The hint shows while annotation is needed and not yet complete; the submit button also
		// needs state "e".
		if (jobInfo.needAnnotation > 0 && jobInfo.annotationComplete == 0) {
			annotateHint.setVisibility(View.VISIBLE);
			if ("e".equals(jobInfo.state)) {
				annotateButton.setVisibility(View.VISIBLE);
				annotateButton.setOnClickListener(submitClickListener);
			} else {
				annotateButton.setVisibility(View.GONE);
			}
		} else {
			annotateHint.setVisibility(View.GONE);
			annotateButton.setVisibility(View.GONE);
		}
		// Applied after the checks above, so the not-started and editing states always hide both
		// controls.
		if (R.string.job_state_not_start == jobInfo.stateContent || R.string.job_state_edit == jobInfo.stateContent) {
			annotateHint.setVisibility(View.GONE);
			annotateButton.setVisibility(View.GONE);
		} 
	}

	@Override
	protected void loadData() {

	}
	
	private int getCollectIcon() {
		int res;
		// Collect state 1 shows the blue icon; every other value shows the grey one.
		switch(jobInfo.getCollectState()) {
		case 1:
			res = R.drawable.icon_collect_blue;
			break;
		default:
			res = R.drawable.icon_collect_grey;
			break;
		}
		return res;
	}
	
	View.OnClickListener submitClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			CommonDialogFactory.showTwoButtonDialog(activity, "请确认所有学生都已经批改完毕，提交后将不可再批改", "取消", "确定", new DialogUtil.ConfirmListener() {

				@Override
				public void clickRight(Dialog dialog) {
					dialog.dismiss();
					// The dialog is dismissed before the request; progress and the result are
					// handled by annotateCallback.
					TeacherJobApi.getInstance().completeAnnotation(activity, annotateCallback, userId, jobInfo.jobId);
				}

				@Override
				public void clickLeft(Dialog dialog) {
					dialog.dismiss();
				}
			}, "");
		}
	};
	
	View.OnClickListener collectClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The action is kept in a field because onCollectResult and getCollectActionText read
			// it when the response arrives; a second tap before then replaces it.
			if (jobInfo.getCollectState() == 1) {
				collectAction = "d";
			} else {
				collectAction = "a";
			}
			TeacherApi.getInstance().updateCollectState(activity, collectCallback, userId, jobInfo.paperId, collectAction);
		}
	};

	ApiHandler<ResultStateInfo> collectCallback = new ApiHandler<ResultStateInfo>() {

		@Override
		public void onGetting() {

		}

		@Override
		public void onSuccess(int statusCode, ResultStateInfo response) {
			onCollectResult(statusCode, response);
		}

		@Override
		public void onError(int errorCode, ErrorInfo error) {
			error.processErrorCode(activity);
		}

		public void onCollectResult(int statusCode, ResultStateInfo response) {
			// Only a successful state flips the local collect state; the title bar icon is then
			// redrawn with the same listener, and the new state is broadcast with the paper id.
			if (response.result.state) {
				if ("a".equals(collectAction)) {
					jobInfo.setCollectState(1);
				} else {
					jobInfo.setCollectState(0);
				}
				TitleBarHelper.setRightButtonResource(activity, getCollectIcon(), collectClickListener);
				ToastUtil.showToast(activity, getCollectActionText() + "成功");
				Intent intent = new Intent("com.zaltano.school369.teacher.collect");
				intent.putExtra("paperId", jobInfo.paperId);
				intent.putExtra("collectState", jobInfo.getCollectState());
				BroadcastUtil.sendBroadcast(intent);
			} else {
				ToastUtil.showToast(activity, "收藏状态更新失败");
			}
		}
	};
	
	private String getCollectActionText() {
		// This generic label is used when collectAction is neither "a" nor "d", as it is before
		// any tap.
		String result = "操作";
		switch(collectAction) {
		case "a":
			result = ResourceUtils.getString(R.string.collect);
			break;
		case "d":
			result = ResourceUtils.getString(R.string.cancel_collect);
			break;
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_look_paper:
			PaperIntents.startLookPaper(activity, jobInfo.jobName, true, jobInfo.useFor, jobInfo.jobId, jobInfo.paperId, 0L, 0);
			break;
		case R.id.ll_achievement_statistics:
			Intent intent = new Intent(activity, AchievementStatisticActivity.class);
			intent.putExtra("info", jobInfo);
			intent.putExtra("classId", classId);
			startActivityForResult(intent, 1);
			break;
		case R.id.ll_answer_info:
			// Answer analysis opens only when stateContent is the job_state_end string resource;
			// otherwise a toast built from the type label is shown.
			if (jobInfo.stateContent == R.string.job_state_end){
				Intent intent3 = new Intent(activity, AnswerInfoActivity.class);
				intent3.putExtra("info", jobInfo);
				intent3.putExtra("classId", classId);
				startActivity(intent3);
			} else {
				ToastUtil.showToast(activity, typeLabel + "尚未结束，请结束后查看");
			}
			break;
		}
	}

	ApiHandler<ResultStateInfo> annotateCallback = new ApiHandler<ResultStateInfo>() {

		@Override
		public void onGetting() {
			LoadingDialogUtil.showLoading(activity, activity.getString(R.string.loading));
		}

		@Override
		public void onSuccess(int statusCode, ResultStateInfo response) {
			onAnnotateResult(statusCode, response);
		}

		@Override
		public void onError(int errorCode, ErrorInfo error) {
			// Errors hide the loading dialog shown by onGetting before the error goes to
			// processErrorCode.
			LoadingDialogUtil.hideLoading();
			error.processErrorCode(activity);
		}

		public void onAnnotateResult(int statusCode, ResultStateInfo response) {
			LoadingDialogUtil.hideLoading();
			// On success annotationComplete is set to 1 on the local bean, and the annotate
			// controls give way to the report section. The updated bean is then broadcast through
			// the activity's own sendBroadcast, unlike the collect broadcast, which uses
			// BroadcastUtil.
			if (response.result.state) {
				ToastUtil.showToast(activity, typeLabel + "报告生成完毕！");
				annotateButton.setVisibility(View.GONE);
				annotateHint.setVisibility(View.GONE);
				reportLayout.setVisibility(View.VISIBLE);
				jobInfo.annotationComplete = 1;
				Intent intent = new Intent();
				intent.setAction("com.zaltano.school.job_changed");
				intent.putExtra("jobInfo", jobInfo);
				sendBroadcast(intent);
			} else {
				ToastUtil.showToast(activity, typeLabel + "报告生成失败");
			}
		}
	};

}
