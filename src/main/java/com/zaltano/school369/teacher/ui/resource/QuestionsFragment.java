/*
 * Loads a paged list of class resources for one teaching class, filtered by subject and by the
 * type list from the arguments. initParams reads the types and class and registers a receiver that
 * calls onRefresh on subject-change broadcasts. loadData takes the subject from a
 * BaseFilterSubjectFragment parent when there is one, and fetches page 1 only when the subject
 * changed or nothing is loaded yet. onLoadMore derives the next page from the list size. A single
 * resourceCallback serves both paths: page 1 replaces the data, later pages append, and failures
 * step pageNo back. The loading flag, set in onGetting and cleared in closeLoadingView, blocks
 * overlapping requests.
 */
package com.zaltano.school369.teacher.ui.resource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import api.ApiHandler;
import api.TeachingClassApi;

import app.dao.UserInfoPrefs;
import app.databinding.CommonXrecyclerviewBinding;
import app.util.ToastUtil;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.ClassResourceBean;
import com.zaltano.acc369common.model.bean.ResultClassResource;
import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewFragment;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RecycleAdapterResource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuestionsFragment extends BaseBindingXRecyclerViewFragment<ResultClassResource,ClassResourceBean,CommonXrecyclerviewBinding> {
	
	private List<String> types = new ArrayList<String>();
	private String teachingClassId;
	/**
	 * -1 means no subject; loadData then shows the empty view without a request.
	 */
	private int subjectFilter = -1;
	/**
	 * The 1-based page of the latest request, which the callback reads to choose between replacing
	 * and appending.
	 */
	private int pageNo = 0;
	
	@Override
	protected RecyclerView.Adapter createAdapter(List<ClassResourceBean> dataList) {
		return new RecycleAdapterResource(dataList);
	}
	@Override
	public void addData(ResultClassResource resultModelInfo) {
		dataList.addAll(resultModelInfo.result.list);
	}

	@Override
	protected int getTopbarViewId() {
		return 0;
	}

	@Override
	protected void initParams(Bundle params) {
		super.initParams(params);
		lazyLoad = true;
		emptyTip = "还没有内容哦～";
		Bundle bundle = getArguments();
		if(bundle!= null){
			// The page's types, comma-separated ("v,vc": micro-videos and video courses).
			types.addAll(Arrays.asList(bundle.getString("type").split(",")));
			TeachingClassBean classBean = (TeachingClassBean)bundle.getSerializable("class");
			if(classBean!= null){
				// Without a "class" argument, teachingClassId stays null and is sent as null.
				teachingClassId = classBean.teachingClassId;
			}
		}
		// Registered on the host activity and unregistered in onDestroy.
		BroadcastUtil.registerActivityReceiver(activity, subjectChangedReceiver, "com.zaltano.school.subject_changed");
	}

	protected void loadLazily() {
		
	}
	
	@Override
	protected void loadData() {
		Fragment parentFragment = getParentFragment();
		// Unlike initParams, this assumes getArguments is non-null.
		int tempSubject = getArguments().getInt("subjectId", -1);
		if(parentFragment instanceof com.zaltano.school369.teacher.ui.base.BaseFilterSubjectFragment){
			tempSubject = ((com.zaltano.school369.teacher.ui.base.BaseFilterSubjectFragment)parentFragment).getSubjectId();
		}
		// For example, if subjectFilter is 5, the parent reports 5 and data is loaded, nothing
		// happens; if the parent reports 7, page 1 is fetched for subject 7.
		if(tempSubject != subjectFilter || !dataLoaded){
			subjectFilter = tempSubject;
			if(subjectFilter == -1){
				showEmptyView();
			}else {
				if (!loading){
					String token = UserInfoPrefs.getInstance().getAccessKey();
					// Set before the request so the callback treats the response as a replacement
					// of the list.
					pageNo = 1;
					TeachingClassApi.getInstance().listClassResourcesForTeacher(activity, resourceCallback, token, teachingClassId,
							subjectFilter, types, pageNo, sPageSize);
				}else {
					ToastUtil.showToast(activity, com.zaltano.school369.teacher.R.string.loading);
				}
			}
		}
	}

	@Override
	public void onLoadMore() {
		if (!loading){
			// Integer division turns the list size into a page number: with 20 items and sPageSize
			// 10, this gives 20/10+1 = 3.
			pageNo = dataList.size()/sPageSize + 1;
			String token = UserInfoPrefs.getInstance().getAccessKey();
			TeachingClassApi.getInstance().listClassResourcesForTeacher(activity, resourceCallback, token, teachingClassId,
					subjectFilter, types, pageNo, sPageSize);
		}else {
			ToastUtil.showToast(activity, com.zaltano.school369.teacher.R.string.loading);
		}
	}

	@Override
	public void closeLoadingView() {
		super.closeLoadingView();
		// A new request is only allowed once this has run and cleared loading.
		loading = false;
	}

	private boolean loading = false;
	ApiHandler<ResultClassResource> resourceCallback = new ApiHandler() {
		@Override
		public void onSuccess(int apiId, ModelInfo modelInfo) {
			handleResult(apiId, (ResultClassResource)modelInfo);
		}

		@Override
		public void onGetting() {
			showLoadingView2(R.string.loading);
			// Set when the request starts, so loadData and onLoadMore show a toast instead of
			// sending a second request.
			loading = true;
		}

		@Override
		public void onError(int apiId, ErrorInfo errorInfo) {
			errorInfo.processErrorCode(activity);
			// A failed first page shows the error view and clears dataLoaded so the next loadData
			// retries; a failed later page keeps the rows already shown.
			if(pageNo == 1){
				showErrorView();
				dataLoaded = false;
			}else {
				showContentView();
			}
			// Steps pageNo back to the last page that succeeded; onLoadMore recomputes it from the
			// list size anyway.
			pageNo--;
		}

		public void handleResult(int apiId, ResultClassResource modelInfo) {
			showContentView();
			// The size before the append is where the new rows start.
			int originSize = dataList.size();
			if (modelInfo.result.list != null) {
				if(pageNo == 1){
					dataList.clear();
					dataList.addAll(modelInfo.result.list);
					adapter.notifyDataSetChanged();
				}else {
					dataList.addAll(modelInfo.result.list);
					adapter.notifyItemRangeChanged(originSize, dataList.size());
				}
			} else {
				// A null list on a later page changes nothing.
				if(pageNo == 1){
					adapter.notifyDataSetChanged();
				}

			}
			// Load-more is switched off once the list reaches the server's total, and it is not
			// switched on again here. For example, with a total of 23 and pages of 10, it stops
			// after the sizes 10, 20 and 23.
			if(dataList.size() >= modelInfo.result.total){
				recyclerView.setLoadingMoreEnabled(false);
			}

		}

		@Override
		public void onDataError() {
			super.onDataError();
			// Same rollback as onError.
			if(pageNo == 1){
				showErrorView();
				dataLoaded = false;
			}else {
				showContentView();
			}
			pageNo--;
		}

		@Override
		public void onBadLine() {
			super.onBadLine();
			if(pageNo == 1){
				showErrorView();
				dataLoaded = false;
			}else {
				showContentView();
			}
			// Unlike the other failure paths, this one also shows a network-error toast.
			ToastUtil.showToast(activity, R.string.network_error);
			pageNo--;
		}
	};
	BroadcastReceiver subjectChangedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A subject change reloads through the base refresh path, which ends up in loadData,
			// where the new parent subject is picked up.
			onRefresh();
		}
	};
	@Override
	public void onDestroy() {
		super.onDestroy();
		BroadcastUtil.unregisterActivityReceiver(activity, subjectChangedReceiver);
	}


}
