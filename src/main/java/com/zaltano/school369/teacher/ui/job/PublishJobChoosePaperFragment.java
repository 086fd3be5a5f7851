/*
 * Tab listing the teacher's own papers for the subject, searchable by keyword through the base
 * fragment. Rows go to the shared paper adapter in mode 1 with itemClickListener. A row tap opens
 * the paper preview for publishing with the job's classes, and the collect button toggles the
 * paper's collected state. selectedPaper holds the tapped paper until collectCallback answers. On
 * success its collectState is flipped, the new state is broadcast and the list is repainted; the
 * field is cleared on every outcome.
 */
package com.zaltano.school369.teacher.ui.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import api.ApiHandler;
import api.TeacherApi;

import app.dao.UserInfoPrefs;
import app.databinding.BaseViewBinding;
import app.teacher.ui.PaperIntents;
import app.util.ToastUtil;

import com.zaltano.acc369common.localbean.LocalVerticalPaperBean;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.bean.PaperInfo;
import com.zaltano.acc369common.model.bean.ResultExamPaperList;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.view.customview.MySwipeLayout;
import com.zaltano.framework.view.customview.SwipeViewMask;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAdapterPaperListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 布置的时候选择试卷
 *
 */
public class PublishJobChoosePaperFragment extends BasePublishJobChoosePaperFragment<ResultExamPaperList, PaperInfo> {
	private static final String TAG2 = "PublishJobChoosePaperFragment";
	
	private PaperInfo selectedPaper = null;

	@Override
	protected void initParams(Bundle savedInstanceState) {
		super.initParams(savedInstanceState);
		title = getResources().getString(R.string.my_paper);
		chooseTitle = getResources().getString(R.string.choose_my_paper);
		// A useFor of "e" selects the exam wording, and any other value the job wording.
		if ("e".equals(useFor)) {
			emptyTip = getResources().getString(R.string.no_exam_paper);
		} else {
			emptyTip = getResources().getString(R.string.no_job_paper);
		}
	}

	@Override
	protected void loadData() {
		if (DensityUtil.isNetworkAvailable(activity)) {
			String accessKey = UserInfoPrefs.getInstance().getAccessKey();
			// Unlike the collection tab, there is no guard on subjectId here, so the request goes
			// out with whatever value the bean gave.
			TeacherApi.getInstance().getExamPaperList(activity, netHandler, accessKey, subjectId, keyword, page, sPageSize, null,
					1,false);
		} else {
			showErrorView();
		}
	}

	View.OnClickListener itemClickListener  = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.rl_item:
				int position1 = (int)v.getTag();
				// Tags below 0 are clamped to the first row.
				if (position1 < 0) position1 = 0;
				PaperInfo paperInfo1 = dataList.get(position1);
				String paperId1 = paperInfo1.paperId;
				AspLog.debug(TAG2, String.format("jsonjson subjectId:%d, jobName:%s, useFor:%s, paperId:%s", subjectId, paperInfo1.paperName, useFor, paperId1));
				LocalVerticalPaperBean bean = new LocalVerticalPaperBean();
				bean.setSubjectId(subjectId);
				bean.setTitle(getString(R.string.paper_preview));
				bean.setPaperName(paperInfo1.paperName);
				bean.setShowAnalysis(true);
				bean.setUseFor(useFor);
				bean.setPaperId(paperInfo1.paperId);
				bean.setClassIds((ArrayList)publishJob.getClassIds());
				// The bean carries the tab's subjectId and the publish-job classes; "myPaper" is
				// passed where the collection tab passes "myCollect".
				PaperIntents.startPublishCollectPaper(activity, bean, null, 0, "myPaper");
				break;
			case R.id.tv_collect:
				int position2 = (int) v.getTag();
				if (position2 < 0) position2 = 0;
				selectedPaper = dataList.get(position2);
				String paperId2 = selectedPaper.paperId;
				// A collectState of 1 sends "d", and any other value sends "a", so each tap asks
				// for the opposite of the current state.
				String action = selectedPaper.collectState == 1 ? "d" : "a";
				TeacherApi.getInstance().updateCollectState(activity, collectCallback, UserInfoPrefs.getInstance().getAccessKey(), paperId2, action);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected RecyclerView.Adapter createAdapter(List<PaperInfo> dataList) {
		BaseViewBinding baseViewBinding = getRootBinding();
		SwipeViewMask mask = (SwipeViewMask) LayoutInflater.from(activity).inflate(R.layout.view_swipe_mask, baseViewBinding.rlContainer, false);
		baseViewBinding.rlContainer.addView(mask);
		MySwipeLayout.MaskSwipeListener maskSwipeListener = new MySwipeLayout.MaskSwipeListener(mask);
		// Mode 1 here versus 2 in the collection tab, with the itemClickListener field as the
		// click listener.
		return new RAdapterPaperListItem(activity, this.dataList, itemClickListener, maskSwipeListener, 1);
	}
	
	@Override
	public void addData(ResultExamPaperList mResult) {
		total = mResult.result.total;
		if (mResult.result.list != null){
			dataList.addAll(mResult.result.list);
		}
	}
	
	
	
	ApiHandler<ResultStateInfo> collectCallback = new ApiHandler<ResultStateInfo>() {

		@Override
		public void onGetting() {
			showLoadingView2(R.string.loading);
		}

		@Override
		public void onSuccess(int apiId, ResultStateInfo mResult) {
			handleCollectResult(apiId, mResult);
		}

		@Override
		public void onError(int apiId, ErrorInfo mError) {
			closeLoadingView();
			mError.processErrorCode(activity);
			selectedPaper = null;
		}

		public void handleCollectResult(int apiId, ResultStateInfo mResult) {
			closeLoadingView();
			if (mResult.result.state && selectedPaper != null) {
				// The toast reads the state from before the flip: 1 gives cancel_collect, and
				// anything else gives collect_success.
				if (selectedPaper.collectState == 1) {
					ToastUtil.showToast(activity, R.string.cancel_collect);
				} else {
					ToastUtil.showToast(activity, R.string.collect_success);
				}
				// The state flips between 0 and 1: 1 becomes (1+1)%2 = 0, and 0 becomes 1. The
				// broadcast then carries the new value.
				selectedPaper.collectState = (selectedPaper.collectState + 1) % 2;
				//发送广播
				Intent intent = new Intent("com.zaltano.school369.teacher.collect");
				intent.putExtra("paperId", selectedPaper.paperId);
				intent.putExtra("collectState", selectedPaper.collectState);
				BroadcastUtil.sendBroadcast(intent);
				// The row stays in the list, and the full repaint shows its new collect state.
				adapter.notifyDataSetChanged();
			}
			// Cleared on every result, including when state is false.
			selectedPaper = null;
		}
	};
}
