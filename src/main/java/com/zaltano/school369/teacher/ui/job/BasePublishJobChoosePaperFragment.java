/*
 * Fragment base for the paper-choosing tabs, built on the same search-list layout as the activity
 * version. initParams reads the publish-job bean from the arguments under "pjb" and copies its
 * subject and use into fields, and initView binds the search box, button and title line. Both the
 * button and the keyboard's search action run search, which resets paging and reloads.
 * onDataChanged then picks the choose title or the empty tip for the line under the box.
 * Subclasses set chooseTitle and emptyTip in their initParams, since initView and onDataChanged
 * read them.
 */
package com.zaltano.school369.teacher.ui.job;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.dao.UserInfoPrefs;

import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.reqbean.PublishJobBean;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewFragmentNew;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.view.recyclerview.XRecyclerView;
import com.zaltano.school369.teacher.R;

import databinding2.ActivitySearchPaperListBinding;

import java.util.ArrayList;

public abstract class BasePublishJobChoosePaperFragment<M extends ModelInfo,D> extends BaseBindingXRecyclerViewFragmentNew<M,D,ActivitySearchPaperListBinding> {
	
	protected PublishJobBean publishJob;
	protected int subjectId;
	protected String useFor;
	protected String keyword;
	protected long beginTime;
	protected long endTime;
	protected ArrayList<String> classIds;
	protected String tips;
	protected long userId;
	
	protected EditText searchInput;
	protected ImageView searchButton;
	protected TextView titleView;
	protected String chooseTitle;

	
	@Override
	protected int getTopbarViewId() {
		// Returns 0 instead of a layout id: unlike the activity version, the fragment gives no top
		// bar layout of its own.
		return 0;
	}
	@Override
	protected int getContentViewId() {
		return R.layout.activity_search_paper_list;
	}
	
	@Override
	protected void initParams(Bundle savedInstanceState) {
		super.initParams(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null){
			publishJob = bundle.getParcelable("pjb");
		}
		// Without a "pjb" bean the fields keep their defaults: subjectId 0, useFor and keyword
		// null, userId 0.
		if (publishJob != null){
			subjectId = publishJob.getSubjectId();
			useFor = publishJob.getUseFor();
			keyword = "";
			userId = UserInfoPrefs.getInstance().getUserId();
		}
	}
	@Override
	protected void initView(View rootView) {
		super.initView(rootView);
		searchInput = (EditText) getContentBinding().etJobName;
		searchButton = (ImageView)getContentBinding().ivSearch;
		titleView = (TextView) getContentBinding().tvDesc;
		
		searchButton.setOnClickListener(searchClickListener);
		searchInput.setOnEditorActionListener(editorActionListener);
		titleView.setText(chooseTitle);
	}
	
	@Override
	protected SwipeRefreshLayout getSwipeRefreshLayout() {
		return getContentBinding().swipeRefreshLayout;
	}
	
	@Override
	protected XRecyclerView getXRecyclerView() {
		return getContentBinding().recyclerView;
	}

	@Override
	protected void setRefreshMode() {
		// Turns the list's load-more on, so further pages of the current keyword can be requested.
		recyclerView.setLoadingMoreEnabled(true);
	}
	
	/**
	 * Reads the keyword, clears the rows and repaints at once so old results vanish, then sets
	 * page 1 and the pull-down flag before loadData asks for the first page.
	 */
	private void search(){
		keyword = searchInput.getText().toString();
		dataList.clear();
		adapter.notifyDataSetChanged();
		isPullDown = true;
		page = 1;
		loadData();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	View.OnClickListener searchClickListener  = new View.OnClickListener() {
		
		@SuppressWarnings("unchecked")
		@Override
		public void onClick(View v) {
			search();
		}
	};
	
	TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
		
		@SuppressWarnings("unchecked")
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	        // Only the keyboard's search action starts a search. false is returned in every case,
	        // so the editor's own handling of the action still runs.
	        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
	        	DensityUtil.hideSoftInput(activity);
	        	search();
	        }
			return false;
		}
	};
	@Override
	protected void onDataChanged() {
		// After a search, the content view is shown even when the result is empty, so the search
		// box stays; the line under it then shows the empty tip. Only the unfiltered list falls
		// back to the base class's empty handling.
		if (!TextUtils.isEmpty(keyword)){
			showContentView();
		}
		// For example, keyword "abc" with no rows shows emptyTip, while keyword "abc" with 3 rows,
		// or an empty keyword, shows chooseTitle.
		titleView.setText(!TextUtils.isEmpty(keyword) && dataList.isEmpty() ? emptyTip : chooseTitle);
	}
}
