/*
 * Lists a teacher's own resources for one class and subject, lets the user select them one by one
 * or all at once, and submits the selection to allocate them to the class. initParams reads the
 * class, types and subject from intent extras and registers a subject-change receiver. loadData
 * requests one page using the base class's mPage and sPageSize, and addData appends the results
 * through appendResources. selectedResources is shared by the adapter, the row listener, the
 * select-all listener and the save listener. The title bar's right button is kept as "choose all"
 * or "cancel all" to match it. A successful allocation returns result 208 with the subject id; a
 * subject change clears the selection and reloads.
 */
package com.zaltano.school369.teacher.ui.resource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import api.ApiHandler;
import api.TeachingClassApi;

import app.dao.UserInfoPrefs;
import app.util.ToastUtil;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.ClassResourceBean;
import com.zaltano.acc369common.model.bean.ResultClassResource;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.model.bean.SubjectBean;
import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.acc369common.ui.bar.topbarChoice.TopbarSubject;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewActivityNew;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.view.recyclerview.XRecyclerView;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAResourceSelf;

import databinding2.ActivitySelfResourceBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelfResourceActivity extends BaseBindingXRecyclerViewActivityNew{
	protected List<SubjectBean> subjects = new ArrayList<SubjectBean>();
	private TeachingClassBean classBean;
	protected TopbarSubject topBar;
	private int subjectId;
	protected List<String> types;
	private String userToken;
	/**
	 * Membership uses ClassResourceBean's equals and hashCode, and the same set object is handed
	 * to the adapter.
	 */
	private Set<ClassResourceBean> selectedResources = new HashSet<>(20);

	@Override
	protected int getTopbarViewId() {
		return R.layout.view_top_bar_subject;
	}

	@Override
	protected void initParams(Bundle parms) {
		super.initParams(parms);
		userToken = UserInfoPrefs.getInstance().getAccessKey();
		// The "classBean" extra must be present, since its subjectList is read below.
		classBean = (TeachingClassBean) getIntent().getSerializableExtra("classBean");
		types = getIntent().getStringArrayListExtra("types");
		// Defaults to -1 when the caller passes no subject.
		subjectId = getIntent().getIntExtra("subjectId", -1);
		if (!CollectionUtil.isEmpty(classBean.subjectList)) {
			subjects.addAll(classBean.subjectList);
		}
		BroadcastUtil.registerActivityReceiver(this, subjectChangedReceiver, "com.zaltano.school.subject_changed");
	}

	@Override
	protected int getContentViewId() {
		return R.layout.activity_self_resource;
	}

	@Override
	protected void initView() {
		super.initView();
		topBar = (TopbarSubject) findViewById(R.id.top_bar);
		topBar.setBackOnclick(this);
		topBar.setTitle(mTitle);
		topBar.setDefaultSubject("", subjectId);
		topBar.setSubjects(subjects);
		// Starts as "choose all"; appendResources and both listeners switch the label later.
		topBar.setRightTextRes(R.string.choose_all, selectAllListener);
		((ActivitySelfResourceBinding) getContentViewBinding()).btSave.setOnClickListener(assignListener);
	}

	@Override
	protected void loadData() {
		if (classBean != null) {
			// The API takes a list of subject ids; only the current one is sent.
			List<Integer> subjectIds = new ArrayList<>(1);
			subjectIds.add(subjectId);
			TeachingClassApi.getInstance().listSelfClassResources(this,netHandler, userToken, classBean.organId,
					classBean.teachingClassId, subjectIds, types, mPage, sPageSize);
		} else {
			showEmptyView();
		}
	}

	@Override
	protected RecyclerView.Adapter setAdapter(List dataList) {
		// Passes mDataList rather than the parameter, so the adapter shows the same list that
		// appendResources grows.
		return new RAResourceSelf(this, mDataList, itemClickListener, selectedResources);
	}

	@Override
	public void addData(ModelInfo modeInfo) {
		appendResources((ResultClassResource) modeInfo);
	}

	@Override
	protected void setRefreshMode() {

	}

	@Override
	protected SwipeRefreshLayout getSwipeRefreshLayout() {
		return ((ActivitySelfResourceBinding) getContentViewBinding()).swipeRefreshLayout;
	}

	@Override
	protected XRecyclerView getXRecyclerView() {
		return ((ActivitySelfResourceBinding) getContentViewBinding()).recyclerView;
	}

	public void appendResources(ResultClassResource result) {
		// The server total is stored for the base class's paging.
		mTotal = result.result.total;
		if (!CollectionUtil.isEmpty(result.result.list)) {
			mDataList.addAll(result.result.list);
		}
		// The size check keeps "cancel all" from showing when both are empty. After a new page
		// arrives, the label falls back. For example, with 10 of 10 selected, a page of 5 makes it
		// 10 of 15, so "choose all" returns.
		if (selectedResources.size() == mDataList.size() && selectedResources.size() > 0) {
			topBar.setRightTextRes(R.string.cancel_all, selectAllListener);
		} else {
			topBar.setRightTextRes(R.string.choose_all, selectAllListener);
		}
	}

	View.OnClickListener selectAllListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Equal sizes mean everything is selected, so the selection is cleared; otherwise
			// every loaded item is selected. For example, 3 of 10 selected becomes 10 of 10.
			if (selectedResources.size() == mDataList.size()) {
				selectedResources.clear();
				topBar.setRightTextRes(R.string.choose_all, selectAllListener);
			} else {
				selectedResources.clear();
				selectedResources.addAll(mDataList);
				topBar.setRightTextRes(R.string.cancel_all, selectAllListener);
			}
			mAdapter.notifyDataSetChanged();
		}
	};

	View.OnClickListener assignListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// An empty selection only shows a toast, and no request is sent.
			if (CollectionUtil.isEmpty(selectedResources)) {
				ToastUtil.showToast(mActivity, "请选择需要分配的资源");
			} else {
				List<String> resourceIds = new ArrayList<String>();
				// The id order follows HashSet iteration, not the list order.
				for (ClassResourceBean bean : selectedResources) {
					resourceIds.add(bean.getId());
				}
				TeachingClassApi.getInstance().allocateClassResources(mActivity, assignCallback, userToken,
						classBean.teachingClassId, subjectId, resourceIds);
			}
		}
	};

	ApiHandler<ResultStateInfo> assignCallback = new ApiHandler() {
		@Override
		public void onSuccess(int apiId, ModelInfo modelInfo) {
			handleResult(apiId, (ResultStateInfo) modelInfo);
		}

		@Override
		public void onGetting() {
			showLoadingView(R.string.loading);
		}

		@Override
		public void onError(int apiId, ErrorInfo errorInfo) {
			closeLoadingView();
			errorInfo.processErrorCode(mActivity);
		}

		public void handleResult(int apiId, ResultStateInfo modelInfo) {
			closeLoadingView();
			// Only a true state closes the screen; otherwise the user stays with the selection
			// intact.
			if (modelInfo.result.state) {
				Intent data = new Intent();
				data.putExtra("subjectId", subjectId);
				ToastUtil.showToast(mActivity, "保存成功");
				// The caller gets result code 208 with the subject that was allocated.
				setResult(208, data);
				finish();
			} else {
				ToastUtil.showToast(mActivity, "分配失败");
			}
		}
	};

	View.OnClickListener itemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// The row's tag must hold its ClassResourceBean.
			ClassResourceBean bean = (ClassResourceBean) view.getTag();
			if (selectedResources.contains(bean)) {
				selectedResources.remove(bean);
			} else {
				selectedResources.add(bean);
			}
			// Same label rule as appendResources, applied after each single toggle.
			if (selectedResources.size() == mDataList.size() && selectedResources.size() > 0) {
				topBar.setRightTextRes(R.string.cancel_all, selectAllListener);
			} else {
				topBar.setRightTextRes(R.string.choose_all, selectAllListener);
			}
			mAdapter.notifyDataSetChanged();

		}
	};

	protected BroadcastReceiver subjectChangedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Only the subject-change action is handled; others are ignored.
			switch (action) {
			case "com.zaltano.school.subject_changed":
				int subjectId = intent.getIntExtra("subjectId", -1);
				// The local subjectId shadows the field, so the field is reached through
				// SelfResourceActivity.this. The selection is cleared only when the subject really
				// changes, because it belongs to the previous subject's list, and then onRefresh
				// reloads.
				if(SelfResourceActivity.this.subjectId != subjectId){
					SelfResourceActivity.this.subjectId = subjectId;
					selectedResources.clear();
					SelfResourceActivity.this.onRefresh();
				}
				break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		// Unregistered before super so the receiver is removed while the activity is still valid.
		BroadcastUtil.unregisterActivityReceiver(this, subjectChangedReceiver);
		super.onDestroy();
	}
}
