/*
 * Chapter-picking step of publishing: it loads the subject's knowledge tree and shows it in a tree
 * adapter where the teacher ticks chapters. initParams keeps the launch extras and takes the
 * subject from the "pjb" bean they carry. "Next step" puts the selected ids into that same extras
 * bundle and forwards it whole to the template screen, so everything the earlier screens passed
 * travels on.
 */
package com.zaltano.school369.teacher.ui.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import api.ExamApi;

import app.dao.UserInfoPrefs;
import app.util.ActivityStack;

import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.ResultChapterList;
import com.zaltano.acc369common.model.reqbean.PublishJobBean;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewActivityNew;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.view.recyclerview.XRecyclerView;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAdapterTreeViewItem;

import databinding2.ChooseChapterListBinding;

import ui.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择章节列表
 */
public class PublishJobChooseChapterListActivity extends BaseBindingXRecyclerViewActivityNew {
	private static final String TAG = "PublishJobChooseChapterListActivity";
	protected String accountId;
	protected int subjectId;
	private PublishJobBean publishJob;
	/**
	 * Kept from the launch intent and forwarded, with knowledgeIdList added, to the next screen.
	 */
	protected Bundle extras;
	private String questionSource;

	@Override
	protected int getTopbarViewId() {
		return R.layout.topbar_menu;
	}

	@Override
	protected int getContentViewId() {
		return R.layout.activity_choose_chapter_list;
	}

	@Override
	protected void initParams(Bundle savedInstanceState) {
		super.initParams(savedInstanceState);
		extras = getIntent().getExtras();
		// The access key from the user prefs is what the knowledge-tree request takes as the
		// account id.
		accountId = UserInfoPrefs.getInstance().getAccessKey();
		publishJob = extras.getParcelable("pjb");
		questionSource = extras.getString("questionSource");
		// The intent must carry a "pjb" bean; the subject comes from it, not from a separate
		// extra.
		subjectId = publishJob.getSubjectId();
	}

	@Override
	protected void initView() {
		super.initView();
		TitleBarHelper.setBackButton(mActivity);
		TitleBarHelper.setMenuTitle(mActivity, R.string.intelligent_gen_question);
		TitleBarHelper.setRightText(mActivity, R.string.next_step, nextStepClickListener);
		ActivityStack.getInstance().addSubActivity(this);
	}

	@Override
	protected SwipeRefreshLayout getSwipeRefreshLayout() {
		// The class extends the raw base type, so the binding comes back untyped and needs this
		// cast; the same holds for getXRecyclerView.
		return ((ChooseChapterListBinding) getContentViewBinding()).swipeRefreshLayout;
	}

	@Override
	protected XRecyclerView getXRecyclerView() {
		return ((ChooseChapterListBinding) getContentViewBinding()).recyclerView;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeSubActivity(this);
	}

	/**
	 * 获取数据
	 */
	@Override
	protected void loadData(){
		if(DensityUtil.isNetworkAvailable(mActivity)){
			// No page number is sent, so the tree comes from a single request. Without a network
			// the error view is shown instead.
			ExamApi.getInstance().getKnowledgeTree(mActivity, netHandler, accountId ,subjectId, true, -1,questionSource);
		}else{
			showErrorView();
		}

	}

	@Override
	protected RecyclerView.Adapter setAdapter(List list) {
		return new RAdapterTreeViewItem(this,list);
	}

	@Override
	public void addData(ModelInfo model) {
		// The base hands results in as ModelInfo; this cast assumes the knowledge-tree response
		// type.
		showChapterList((ResultChapterList) model);
	}

	/**
	 * 渲染数据
	 * @param mResult
	 */
	public void showChapterList(ResultChapterList mResult) {
		RAdapterTreeViewItem adapter  =  (RAdapterTreeViewItem) mAdapter;
		// Rows go into the adapter's own list through appendData rather than into a list held by
		// this activity.
		adapter.appendData(mResult.result.list);
	}

	View.OnClickListener nextStepClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			// getSelectedIds reads the ticks from the adapter at the moment of the tap.
			ArrayList<Integer> knowledgeIdList = ((RAdapterTreeViewItem) mAdapter).getSelectedIds();
			// The shared extras bundle is changed in place, so a second tap replaces the earlier
			// knowledgeIdList.
			extras.putIntegerArrayList("knowledgeIdList", knowledgeIdList);
			AspLog.info(TAG, " knowledgeIdList:" + knowledgeIdList);
			Intent intent = new Intent();
			intent.setClass(PublishJobChooseChapterListActivity.this, PublishJobChooseTemplateTwoActivity.class);
			intent.putExtras(extras);
			startActivity(intent);
			// The slide animation applies to the transition that startActivity has just begun.
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

		}
	};
}
