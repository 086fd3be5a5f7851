/*
 * Host screen with two tabs, the teacher's own papers and the collected papers, under a title bar
 * with a back button. getFragmentClasses and getTabTitles are matched by index, so their orders
 * must stay aligned. Each tab gets the same launch extras as arguments, and both fragments read
 * the "pjb" publish-job bean from them.
 */
package com.zaltano.school369.teacher.ui.job;

import android.os.Bundle;

import app.util.ActivityStack;

import com.zaltano.acc369common.model.reqbean.PublishJobBean;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.base.BaseTopMultiFragmentActivity;

import ui.TitleBarHelper;

/**
 * 选择试卷，包括搜索等操作 选择作业
 *
 */
public class PublishJobChoosePaperFragmentActivity extends BaseTopMultiFragmentActivity {
	private PublishJobBean publishJob;

	private Bundle extras;
	
	@Override
	protected int getTopbarViewId() {
		return R.layout.topbar_menu;
	}

	@Override
	protected Class[] getFragmentClasses() {
		return new Class[] { PublishJobChoosePaperFragment.class, PublishJobChooseCollectPaperFragment.class };
	}

	@Override
	protected String[] getTabTitles() {
		return new String[]{getResources().getString(R.string.my_paper_store), getResources().getString(R.string.my_collection)};
	}

	@Override
	protected int[] getTabIcons() {
		return new int[]{R.drawable.selector_tab,R.drawable.selector_tab};
	}

	@Override
	protected Bundle getTabArguments(int position) {
		// Returns the same bundle for every position; it is null until initParams has stored it.
		return extras;
	}

	@Override
	protected void initParams(Bundle savedInstanceState) {
		super.initParams(savedInstanceState);
		extras = getIntent().getExtras();
	}

	@Override
	protected void initView() {
		super.initView();
		TitleBarHelper.setBackButton(this);
		TitleBarHelper.setMenuTitle(this, R.string.my_paper);
		// Added here and removed in onDestroy.
		ActivityStack.getInstance().addSubActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeSubActivity(this);
	}

}
