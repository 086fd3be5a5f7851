/*
 * Tab listing the teacher's collected papers for a subject, with the keyword search from the base
 * fragment. Under a BaseFilterSubjectActivity host it takes the subject from the host and
 * refreshes on each subject_changed broadcast, and loadData waits until that subject is above 0.
 * Tapping a row opens a preview for publishing the paper, and the route depends on whether the
 * publish-job bean already holds classes. Tapping the collect button removes the paper from the
 * collection. selectedPaper links that tap to collectCallback, which removes the row and
 * broadcasts the change; the field is reset on every outcome.
 */
package com.zaltano.school369.teacher.ui.job;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import api.ApiHandler;
import api.TeacherApi;

import app.cache.SubjectDataManager;
import app.dao.UserInfoPrefs;
import app.databinding.BaseViewBinding;
import app.teacher.ui.PaperIntents;
import app.util.ToastUtil;

import com.zaltano.acc369common.localbean.LocalVerticalPaperBean;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.bean.PaperInfo;
import com.zaltano.acc369common.model.bean.ResultExamPaperList;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.model.bean.ResultSubjectInfoList;
import com.zaltano.acc369common.model.bean.SubjectBean;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.view.customview.MySwipeLayout;
import com.zaltano.framework.view.customview.SwipeViewMask;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAdapterPaperListItem;
import com.zaltano.school369.teacher.ui.base.BaseFilterSubjectActivity;
import com.zaltano.school369.teacher.ui.paper.TeacherPublishFromCollectPaperActivity;

import java.util.ArrayList;
import java.util.List;

public class PublishJobChooseCollectPaperFragment extends BasePublishJobChoosePaperFragment<ResultExamPaperList,PaperInfo> implements View.OnClickListener {

	private PaperInfo selectedPaper = null;

	@Override
	protected void initParams(Bundle savedInstanceState) {
		super.initParams(savedInstanceState);
		// chooseTitle and emptyTip feed the base fragment's title line. A useFor of "e" selects
		// the exam wording, and any other value the job wording.
		title = getResources().getString(R.string.my_collection);
		chooseTitle = getResources().getString(R.string.choose_collect_paper);
		if ("e".equals(useFor)) {
			emptyTip = getResources().getString(R.string.no_collect_exam_paper);
		} else {
			emptyTip = getResources().getString(R.string.no_collect_job_paper);
		}
		// In the collected papers (CollectPaperActivity) the list follows the subject of the top bar.
		if (activity instanceof BaseFilterSubjectActivity) {
			subjectId = ((BaseFilterSubjectActivity) activity).getSubjectId();
			// Paired with the unregister call in onDestroyView.
			BroadcastUtil.registerReceiver(subjectChangedReceiver, "com.zaltano.school.subject_changed");
		}
	}

	BroadcastReceiver subjectChangedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A broadcast without the extra keeps the current subject; onRefresh then reloads the
			// list for it.
			subjectId = intent.getIntExtra("subjectId", subjectId);
			onRefresh();
		}
	};

	@Override
	public void onDestroyView() {
		BroadcastUtil.unregisterReceiver(subjectChangedReceiver);
		super.onDestroyView();
	}

	@Override
	protected RecyclerView.Adapter createAdapter(List<PaperInfo> dataList) {
		BaseViewBinding baseViewBinding = getRootBinding();
		// The mask is inflated into the root container and added to it, then wrapped in the swipe
		// listener the adapter uses. The adapter gets this fragment as click listener and mode 2.
		SwipeViewMask mask = (SwipeViewMask) LayoutInflater.from(activity).inflate(R.layout.view_swipe_mask, baseViewBinding.rlContainer, false);
		baseViewBinding.rlContainer.addView(mask);
		MySwipeLayout.MaskSwipeListener maskSwipeListener = new MySwipeLayout.MaskSwipeListener(mask);
		return new RAdapterPaperListItem(activity, this.dataList, this, maskSwipeListener, 2);
	}


	@Override
	public void addData(ResultExamPaperList mResult) {
		// total is updated from each response, and a null list adds no rows.
		total = mResult.result.total;
		if (mResult.result.list != null){
			dataList.addAll(mResult.result.list);
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.rl_item:
			int position1 = (int)v.getTag();
			// Tags below 0 are clamped to the first row.
			if (position1 < 0) position1 = 0;
			PaperInfo paperInfo1 = dataList.get(position1);
			String paperId1 = paperInfo1.paperId;
			if (publishJob.getClassIds() == null) {
				// From the collected papers (no classes yet): the paper is published from its own
				// screen, and the classes are chosen after it.
				Intent intent = new Intent(activity, TeacherPublishFromCollectPaperActivity.class);
				intent.putExtra("paperType", 14);
				intent.putExtra("paperId", paperId1);
				intent.putExtra("paperName", paperInfo1.paperName);
				intent.putExtra("title", getString(R.string.paper_preview));
				intent.putExtra("subjectId", paperInfo1.subjectId);
				// The paper's subject name, from the subjects the host screen loaded.
				ResultSubjectInfoList subjects = SubjectDataManager.getInstance().getCachedSubjects(true);
				// With no cached subjects the loop runs over an empty list and no subjectName is
				// put. If several subjects match, the last one's name wins.
				for (SubjectBean subject : subjects == null ? new ArrayList<SubjectBean>() : subjects.result.list) {
					if (subject.subjectId == paperInfo1.subjectId) {
						intent.putExtra("subjectName", subject.subjectName);
					}
				}
				intent.putExtra("useFor", useFor);
				intent.putExtra("isShowAnalysis", true);
				intent.putExtra("answerCardTitle", "答题卡");
				startActivity(intent);
				break;
			}
			LocalVerticalPaperBean bean = new LocalVerticalPaperBean();
			// This route uses the tab's subjectId, not the paper's own subjectId as above, and
			// carries the classes already chosen.
			bean.setSubjectId(subjectId);
			bean.setTitle(getString(R.string.paper_preview));
			bean.setPaperName(paperInfo1.paperName);
			bean.setShowAnalysis(true);
			bean.setUseFor(useFor);
			bean.setPaperId(paperId1);
			bean.setClassIds((ArrayList)publishJob.getClassIds());
			PaperIntents.startPublishCollectPaper(activity, bean, null, 0, "myCollect");
			break;
		case R.id.tv_collect:
			int position2 = (int)v.getTag();
			if (position2 < 0) position2 = 0;
			// Kept until collectCallback answers, so the result can find the row to remove.
			selectedPaper = dataList.get(position2);
			String paperId2 = selectedPaper.paperId;
			// The list comes from getCollectedExamPaperList, so the only action sent here is "d".
			TeacherApi.getInstance().updateCollectState(activity, collectCallback, UserInfoPrefs.getInstance().getAccessKey(), paperId2, "d");
			break;
		default:
			break;
		}
	}

	@Override
	protected void loadData() {
		if (DensityUtil.isNetworkAvailable(activity)) {
			// Under the top bar the list waits for its subject (subject_changed): 0, before the
			// subjects have loaded, would list them all.
			if (subjectId <= 0) {
				// Returning without a request leaves the list as it is until a subject change
				// calls onRefresh.
				return;
			}
			String accessKey = UserInfoPrefs.getInstance().getAccessKey();
			TeacherApi.getInstance().getCollectedExamPaperList(activity, netHandler, accessKey, subjectId, keyword,
					page, sPageSize, false);
		} else {
			showErrorView();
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
			// Clearing the field on failure keeps a later success from acting on this paper.
			selectedPaper = null;
		}

		public void handleCollectResult(int apiId, ResultStateInfo mResult) {
			closeLoadingView();
			if (mResult.result.state && selectedPaper != null) {
				//发送广播
				Intent intent = new Intent("com.zaltano.school369.teacher.collect");
				// Listeners learn that the paper's collect state is now 0, and the row is then
				// removed as an object, not by index.
				intent.putExtra("paperId", selectedPaper.paperId);
				intent.putExtra("collectState", 0);
				BroadcastUtil.sendBroadcast(intent);
				ToastUtil.showToast(activity, R.string.cancel_collect);
				dataList.remove((Object) selectedPaper);
				adapter.notifyDataSetChanged();
			}
			// Cleared on every result, including when state is false.
			selectedPaper = null;
		}
	};

}
