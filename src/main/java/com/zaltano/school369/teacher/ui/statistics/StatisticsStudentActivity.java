/*
 * Hosts two tabs, both using StatisticsStudentJobFragment, for one student's statistics in one
 * subject. The student id, subject and class come from the intent, and getTabArguments copies them
 * into a fresh Bundle for each tab. The two tabs differ only in the useFor value they pass, which
 * the fragment uses to switch between task and exam texts and colours.
 */
package com.zaltano.school369.teacher.ui.statistics;

import android.os.Bundle;

import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.base.BaseTopMultiFragmentActivity;

import ui.TitleBarHelper;

public class StatisticsStudentActivity extends BaseTopMultiFragmentActivity {

    protected long userId;
    protected int subjectId;
    protected String subjectName;
    protected String classId;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        // A missing userId extra falls back to 0 and a missing subjectId to 0; these values are
        // passed to each tab unchanged.
        userId = getIntent().getLongExtra("userId",0);
        subjectId = getIntent().getIntExtra("subjectId",0);
        subjectName = getIntent().getStringExtra("subjectName");
        classId = getIntent().getStringExtra("classId");
    }

    @Override
    protected Class[] getFragmentClasses() {
        // Order must match getTabTitles and getTabArguments: position 0 is the task tab, 1 the
        // exam tab.
        return new Class[] {StatisticsStudentJobFragment.class,StatisticsStudentJobFragment.class};
    }

    @Override
    protected String[] getTabTitles() {
        return new String[] {getResources().getString(R.string._task),getResources().getString(R.string._exam)};
    }

    @Override
    protected int[] getTabIcons() {
        // Both tabs share the same selector drawable, so only the titles tell them apart.
        return new int[] {R.drawable.selector_tab,R.drawable.selector_tab};
    }

    @Override
    protected Bundle getTabArguments(int position) {
        Bundle bundle = new Bundle();
        bundle.putLong("studentUserId",userId);
        // Any position other than 0 gets "e", so adding a third tab here would make it another
        // exam tab unless this branch changes.
        if (position == 0) {
            bundle.putString("useFor","h");
        } else {
            bundle.putString("useFor","e");

        }
        // title is passed as the student's name and also used as the title bar text.
        bundle.putString("studentName",title);
        // subjectId, subjectName and classId are the same for both tabs; the fragment filters its
        // request by subjectId and classId.
        bundle.putInt("subjectId",subjectId);
        bundle.putString("subjectName",subjectName);
        bundle.putString("classId",classId);

        return bundle;

    }

    @Override
    protected int getTopbarViewId(){
        return R.layout.topbar_menu;
    }

    @Override
    protected void initView(){
        super.initView();
        TitleBarHelper.setBackButton(this);
        TitleBarHelper.setMenuTitle(this,title);
    }
}
