/*
 * Base fragment that holds shared course-list state for subclasses: the course list, an expandable
 * list view with its adapter, the teaching class and subject id taken from the fragment arguments,
 * and a list of status filters. Its view, data and click hooks do nothing here.
 */
package com.zaltano.school369.teacher.ui.exam;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.zaltano.acc369common.model.bean.CourseInfoBean;
import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.acc369common.ui.base.YsDataBindingFragment;
import com.zaltano.school369.teacher.R;

import databinding2.FragmentSubjectModuleBinding;

import java.util.ArrayList;
import java.util.List;

public class BaseCourseFragment extends YsDataBindingFragment<FragmentSubjectModuleBinding> implements AdapterView.OnItemClickListener, ExpandableListView.OnChildClickListener {

	private static final String TAG = "BaseCourseFragment";
	
	protected static int PAGE_SIZE = 40;
	
	protected List<CourseInfoBean> courses;
	
	protected ExpandableListView courseListView;
	
	protected TeachingClassBean teachingClass;
	protected BaseExpandableListAdapter courseAdapter;
	
	private List<String> statusFilters;
	
	private int subjectId = -1;
	
	protected String emptyTip2;
	
	/**
	 * The lists are created in the constructor so they exist before initParams runs.
	 */
	public BaseCourseFragment() {
		super();
		courses = new ArrayList<CourseInfoBean>();
		statusFilters = new ArrayList<String>();
	}
	@Override
	protected int getContentViewId() {
		return R.layout.fragment_subject_module;
	}

	@Override
	protected int getTopbarViewId() {
		return 0;
	}

	@Override
	protected void initParams(Bundle savedInstanceState) {
		emptyTip2 = "还没相关课程哦";
		Bundle args = getArguments();
		// Without arguments teachingClass stays null and subjectId stays -1.
		if (args != null) {
			teachingClass = (TeachingClassBean) args.getSerializable("class");
			subjectId = args.getInt("subjectId");
		}
		// Appends on each initParams call, so the filter list grows if it runs again.
		statusFilters.add("e");
	}

	@Override
	protected void initView(View view) {
		
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// Returning false reports the child click as not handled.
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	protected void loadData() {
		
	}

}
