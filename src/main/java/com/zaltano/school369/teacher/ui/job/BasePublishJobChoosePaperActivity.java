/*
 * Base screen for picking a paper from a searchable, paged list; subclasses supply the model
 * types, the request and the rows. initParams copies the launch extras and the user id into
 * protected fields, which subclasses then read when they build their request. initView wires the
 * search button, the title bar and the description line. A search click stores the typed keyword,
 * empties the list and restarts loading from page 1. Each instance joins the ActivityStack in
 * initView and leaves it in onDestroy.
 */
package com.zaltano.school369.teacher.ui.job;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.dao.UserInfoPrefs;
import app.util.ActivityStack;

import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewActivityNew;
import com.zaltano.framework.view.recyclerview.XRecyclerView;
import com.zaltano.school369.teacher.R;

import databinding2.ActivitySearchPaperListBinding;

import ui.TitleBarHelper;

import java.util.ArrayList;

public abstract class BasePublishJobChoosePaperActivity<M extends ModelInfo,D> extends BaseBindingXRecyclerViewActivityNew<M,D,ActivitySearchPaperListBinding> {


	protected EditText searchInput;
	protected ImageView searchButton;
	protected TextView descriptionView;
	
	protected int subjectId;
	protected String keyword;
	protected String useFor;
	protected long beginTime;
	protected long endTime;
	protected ArrayList<String> classIdList;
	protected String tips;
	protected String jobName;
	protected String description;
	protected long accountId;

	@Override
	protected int getTopbarViewId() {
		return R.layout.topbar_menu;
	}
	
	@Override
	protected int getContentViewId() {
		return R.layout.activity_search_paper_list;
	}
	
	@Override
	protected void initParams(Bundle savedInstanceState) {
		super.initParams(savedInstanceState);
		mActivity = this;
		// The launch intent must carry extras. Absent keys give 0 for the numbers and null for the
		// strings and the list; subjectId names its 0 default explicitly.
		Bundle extras = getIntent().getExtras();
		subjectId = extras.getInt("subjectId",0);
		useFor = extras.getString("useFor");
		beginTime = extras.getLong("beginTime");
		endTime = extras.getLong("endTime");
		classIdList = extras.getStringArrayList("classIdList");
		tips = extras.getString("tips");
		jobName = extras.getString("jobName");
		// The user id comes from the stored preferences, not from the intent.
		accountId = UserInfoPrefs.getInstance().getUserId();
	}
	@Override
	protected void initView() {
		super.initView();
		searchInput = (EditText) findViewById(R.id.et_job_name);
		searchButton = (ImageView)findViewById(R.id.iv_search);
		descriptionView = (TextView) findViewById(R.id.tv_desc);
		
		searchButton.setOnClickListener(searchClickListener);

		TitleBarHelper.setBackButton(mActivity);
		TitleBarHelper.setMenuTitle(mActivity, mTitle);
		TitleBarHelper.hideRight(mActivity);
		descriptionView.setText(description);
		// Added here and removed in onDestroy, so the two calls must stay paired.
		ActivityStack.getInstance().addSubActivity(this);
	}
	
	@Override
	protected SwipeRefreshLayout getSwipeRefreshLayout() {
		return getContentViewBinding().swipeRefreshLayout;
	}
	
	@Override
	protected XRecyclerView getXRecyclerView() {
		return getContentViewBinding().recyclerView;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeSubActivity(this);
		
	}

	View.OnClickListener searchClickListener  = new View.OnClickListener() {
		
		@SuppressWarnings("unchecked")
		@Override
		public void onClick(View v) {
			keyword = searchInput.getText().toString();
			// Old rows are dropped and the adapter is told at once, so results for the previous
			// keyword leave the screen before the new page arrives. mIsPullDown and mPage are the
			// base class's paging state, and they are set before loadData so the request asks for
			// page 1.
			mDataList.clear();
			getXRecyclerView().getAdapter().notifyDataSetChanged();
			mIsPullDown = true;
			mPage = 1;
			loadData();
		}
	};
}
