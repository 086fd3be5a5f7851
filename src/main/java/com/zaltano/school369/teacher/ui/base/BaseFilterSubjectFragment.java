/*
 * Base for fragments that filter by the teacher's subjects. It loads the teacher subject list for
 * the stored access key, fills a popup chooser in the top bar, and keeps the selected subject's
 * index, id and name. A popup selection or a newly loaded list goes through selectItem, which
 * updates the adapter, title and fields and then notifies the subclass via onSubjectChanged. A
 * subject-info broadcast reloads on success and shows the error view on failure.
 */
package com.zaltano.school369.teacher.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.cache.TeacherSubjectDataManager;

import app.dao.UserInfoPrefs;

import com.zaltano.acc369common.model.bean.SubjectBean;
import com.zaltano.acc369common.ui.bar.topbarChoice.TopbarChoice;
import com.zaltano.acc369common.ui.base.YsDataBindingFragment;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.SubjectAdapter;

import app.popup.OnItemSelectedCallback;

import app.popup3.ChoicePopup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFilterSubjectFragment<DB extends ViewDataBinding> extends YsDataBindingFragment<DB> {

	protected TopbarChoice topbar;
	protected ChoicePopup subjectPopup;

	protected List<SubjectBean> subjects = new ArrayList<>();
	/**
	 * Stays -1 until selectItem first runs.
	 */
	protected int subjectId = -1;
	protected String subjectName;
	protected int selectedIndex = 0;
	protected SubjectAdapter subjectAdapter;

	@Override
	protected void initParams(Bundle savedInstanceState) {
		TeacherSubjectDataManager.getInstance().registerReceiver(activity, subjectReceiver);
		emptyTip = "没有任何科目哦～";
	}

	@Override
	protected int getTopbarViewId() {
		return R.layout.view_top_choice;
	}

	@Override
	protected void initView(View view) {
		topbar = (TopbarChoice) view.findViewById(R.id.top_bar);
		topbar.hideLeftButton();
		subjectAdapter = new SubjectAdapter<>(activity, subjects);
		subjectPopup = new ChoicePopup(activity,subjectAdapter,itemListener);
		topbar.setMenuPopup(subjectPopup);
		topbar.setTitle("");
	}

	@Override
	protected void loadData() {
		loadIfVisible();
	}

	/**
	 * A null list leaves the current subjects untouched, so the empty view appears only if nothing
	 * was loaded earlier. A non-empty list reselects the saved index.
	 */
	protected <T extends SubjectBean> void showSubjects(List<T> subjectList) {
		if (subjectList != null) {
			this.subjects.clear();
			this.subjects.addAll(subjectList);
			// This runs before the size check, and an empty new list does not reach selectItem.
			if (!subjects.isEmpty()) {
				selectItem(selectedIndex);
			}
		}
		if (subjects.size() == 0) {
			showEmptyView();
		}
	}

	protected void loadIfVisible() {
		String currentAccessKey = UserInfoPrefs.getInstance().getAccessKey();
		showSubjects(TeacherSubjectDataManager.getInstance().getTeacherSubjects(activity, currentAccessKey));
	}

	protected void selectItem(int position) {
		// Only an index past the end is reset to 0. With three subjects, position 3 becomes 0 and
		// position 2 stays 2.
		selectedIndex = position > subjects.size() - 1 ? 0 : position;
		subjectAdapter.setSelectedPosition(selectedIndex);
		subjectId = subjectAdapter.getSubject(selectedIndex).subjectId;
		subjectName = subjectAdapter.getSubjectName(selectedIndex);
		topbar.setTitle(subjectAdapter.getSubjectName(selectedIndex));
		onSubjectChanged(subjectId);
	}

	protected abstract void onSubjectChanged(int subjectId);

	public int getSubjectId() {
		return subjectId;
	}

	OnItemSelectedCallback itemListener= new OnItemSelectedCallback() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Picking the entry that is already selected does not fire onSubjectChanged again.
			if(selectedIndex != position){
				selectItem(position);
			}
		}
		@Override
		public void onNothingSelected() {
			topbar.rotateArrowDown();
		}
	};

	protected BroadcastReceiver subjectReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("com.zaltano.school.teacher.subjectInfo")){
				// The state extra is compared with resource ids. The default of 0 matches neither
				// case, because generated resource ids are nonzero, so such a broadcast is
				// ignored.
				int code = intent.getIntExtra("state", 0);
				switch (code) {
					case R.id.doSuccess:  //数据加载成功
						loadData();
						break;
					case R.id.doError:   //数据加载失败
						showErrorView();
						break;
				}
			}
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		TeacherSubjectDataManager.getInstance().unregisterReceiver(activity, subjectReceiver);
	}
}
