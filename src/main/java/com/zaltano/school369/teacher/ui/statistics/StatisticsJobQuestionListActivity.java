/*
 * Prepares a screen for one job's question statistics. initParams reads the access key, class id,
 * job id and job name, and initView looks up a horizontal bar chart, two side layouts and a list
 * view. The title bar shows jobName, so jobName must already be read before initTitleBar runs.
 * initData is empty, so nothing is requested and the chart and list stay unfilled.
 */
package com.zaltano.school369.teacher.ui.statistics;

import android.widget.LinearLayout;
import android.widget.ListView;

import app.dao.UserInfoPrefs;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.zaltano.acc369common.ui.base.YsActivity;
import com.zaltano.school369.teacher.R;

import ui.TitleBarHelper;

public class StatisticsJobQuestionListActivity extends YsActivity {

    protected String currentUserId;
    protected String classId;
    protected String jobId;
    protected String jobName;

    protected HorizontalBarChart barChart;
    protected LinearLayout leftLayout;
    protected LinearLayout rightLayout;
    protected ListView listView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_statistics_job_question_list;
    }

    @Override
    protected void initParams() {
        currentUserId = UserInfoPrefs.getInstance().getAccessKey();
        // All three string extras are null when the intent lacks them; a null jobName leaves the
        // title empty.
        classId = getIntent().getStringExtra("classId");
        jobId = getIntent().getStringExtra("jobId");
        jobName = getIntent().getStringExtra("jobName");


    }

    @Override
    protected void initView() {
        barChart = (HorizontalBarChart) findViewById(R.id.horizontal_bar_chart);
        leftLayout = (LinearLayout) findViewById(R.id.ll_left);
        rightLayout = (LinearLayout) findViewById(R.id.ll_right);
        listView = (ListView) findViewById(R.id.lv_list);
    }

    @Override
    protected void initTitleBar() {
        TitleBarHelper.setBackButton(this);
        TitleBarHelper.setMenuTitle(this, jobName);
        TitleBarHelper.hideRight(this);
    }

    @Override
    protected void initData() {
    }
}
