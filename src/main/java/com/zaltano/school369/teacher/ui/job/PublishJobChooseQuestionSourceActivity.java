/*
 * Lets the teacher pick where generated questions come from, stores the choice in the incoming
 * extras under "questionSource", and forwards the whole bundle to
 * PublishJobChooseChapterListActivity. The screen is added to ActivityStack when its views are set
 * up and removed again in onDestroy.
 */
package com.zaltano.school369.teacher.ui.job;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.util.ActivityStack;

import com.zaltano.acc369common.ui.base.YsActivity;
import com.zaltano.school369.teacher.R;

import ui.TitleBarHelper;

public class PublishJobChooseQuestionSourceActivity extends YsActivity{
	LinearLayout allLayout,acc369SchoolLayout,privateLayout;
	private Bundle extras;
	
	@Override
	protected int getContentViewId() {
		return R.layout.activity_choose_question_source;
	}

	@Override
	protected void initParams() {
		// The bundle is kept and changed in place on each click, so the caller must start this
		// screen with extras or the click handler has nothing to write into.
		extras = getIntent().getExtras();
	}

	@Override
	protected void initView() {
		allLayout = (LinearLayout) findViewById(R.id.ll_all);
		acc369SchoolLayout = (LinearLayout) findViewById(R.id.ll_acc369_school);
		privateLayout = (LinearLayout) findViewById(R.id.ll_private);
		allLayout.setOnClickListener(sourceClickListener);
		acc369SchoolLayout.setOnClickListener(sourceClickListener);
		privateLayout.setOnClickListener(sourceClickListener);
		ActivityStack.getInstance().addSubActivity(this);
	}

	View.OnClickListener sourceClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.ll_all:
				// Putting null still stores the key, so a value left from an earlier choice is
				// replaced and "all sources" reaches the next screen as null.
				extras.putString("questionSource", null);
				break;
			case R.id.ll_acc369_school:
				extras.putString("questionSource", "1");
				break;
			case R.id.ll_private:
				extras.putString("questionSource", "0");
				break;
			default:
				break;
			}
			// Every click navigates, including ids matched by no case; those forward the extras
			// without touching questionSource.
			Intent intent = new Intent();
			intent.setClass(PublishJobChooseQuestionSourceActivity.this,PublishJobChooseChapterListActivity.class);
			intent.putExtras(extras);
			startActivity(intent);
		}};
	@Override
	protected void initTitleBar() {
		TitleBarHelper.setBackButton(this);
		TitleBarHelper.setMenuTitle(this, R.string.intelligent_gen_question);
        TitleBarHelper.hideRight(this);
	}

	@Override
	protected void loadData() {
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeSubActivity(this);
	}
}
