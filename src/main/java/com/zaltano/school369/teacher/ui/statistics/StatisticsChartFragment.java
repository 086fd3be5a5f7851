/*
 * Score-trend tab of the class statistics page. It draws two line charts of average scores for the
 * host's selected subject and class, one for homework records and one for exams. loadData sends
 * both requests together, and each has its own callback, which converts the returned list with
 * toChartDataSets and hands it to LineChartHelper for its chart. A subject-changed broadcast
 * updates the subject labels and repeats both requests. Tapping either chart opens the matching
 * record list.
 */
package com.zaltano.school369.teacher.ui.statistics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.ApiHandler;
import api.TeacherStatisticsApi;

import app.dao.UserInfoPrefs;
import app.teacher.ui.LineChartHelper;

import com.github.mikephil.charting.charts.LineChart;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.bean.ChartDataSet;
import com.zaltano.acc369common.model.bean.ResultStatisticsClassJobList;
import com.zaltano.acc369common.ui.base.YsDataBindingFragment;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.school369.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class StatisticsChartFragment extends YsDataBindingFragment {
    private static final String TAG = "StatisticsChartFragment";
    protected String teacherId;
    protected int subjectId;
    protected String classId;
    protected String className;
    protected String subjectName;
    /**
     * Both requests always ask for page 1 with pageSize 20; nothing in this class changes these
     * values.
     */
    protected int page = 1;
    protected int pageSize = 20;

    protected LinearLayout jobLayout;
    protected LinearLayout examLayout;
    protected TextView jobChartTitle;
    protected TextView examChartTitle;
    protected LineChart jobChart;
    protected LineChart examChart;
    protected TextView jobSubjectName;
    protected TextView examSubjectName;

    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_chart_statistics;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        teacherId = UserInfoPrefs.getInstance().getAccessKey();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The host's current values overwrite this subjectId and subjectName just below, so
            // only classId and className from the arguments take effect.
            subjectId = bundle.getInt("subjectId");
            classId = bundle.getString("classId");
            className = bundle.getString("className");
            subjectName = bundle.getString("subjectName");
        }

        // The cast requires hosting by ClassStatisticsActivity, and its classBean must already be
        // set.
        subjectId = ((ClassStatisticsActivity) activity).getSubjectId();
        subjectName = ((ClassStatisticsActivity) activity).findSubjectName(subjectId, ((ClassStatisticsActivity) activity).classBean.subjectList);

        // 注册科目切换广播
        BroadcastUtil.registerActivityReceiver(activity, subjectChangedReceiver, "com.zaltano.school.subject_changed");
    }

    @Override
    protected void initView(View rootView) {
        jobLayout = (LinearLayout) rootView.findViewById(R.id.ll_chart_job);
        examLayout = (LinearLayout) rootView.findViewById(R.id.ll_chart_exam);
        jobChart = (LineChart) rootView.findViewById(R.id.chart_job);
        examChart = (LineChart) rootView.findViewById(R.id.chart_exam);

        jobSubjectName = (TextView) rootView.findViewById(R.id.tv_job_subject_name);
        examSubjectName = (TextView) rootView.findViewById(R.id.tv_exam_subject_name);
        jobSubjectName.setText(subjectName);
        examSubjectName.setText(subjectName);

        // Both charts get the same setup before any data arrives; updateChartData fills them
        // later.
        LineChartHelper.setupChart(activity, jobChart);
        LineChartHelper.setupChart(activity, examChart);

        jobLayout.setOnClickListener(clickListener);
        examLayout.setOnClickListener(clickListener);
    }

    ApiHandler<ResultStatisticsClassJobList> jobCallback = new ApiHandler<ResultStatisticsClassJobList>() {
        @Override
        public void onGetting () {
        }

        @Override
        public void onSuccess (int requestId, ResultStatisticsClassJobList data){
            handleJobResult(requestId, data);
        }

        // Errors are ignored, so the chart keeps whatever it showed before.
        @Override
        public void onError (int requestId, ErrorInfo error){
        }

        // requestId is not used. The result goes to the job chart only because this handler was
        // passed with the job request.
        public void handleJobResult(int requestId, ResultStatisticsClassJobList data) {
            List<ChartDataSet> dataSetList = toChartDataSets(data);
            LineChartHelper.updateChartData(activity, jobChart, dataSetList);
        }
    };

    ApiHandler<ResultStatisticsClassJobList> examCallback = new ApiHandler<ResultStatisticsClassJobList>() {
        @Override
        public void onGetting () {
        }

        @Override
        public void onSuccess (int requestId, ResultStatisticsClassJobList data){
            handleExamResult(requestId, data);
        }

        @Override
        public void onError (int requestId, ErrorInfo error){
        }

        public void handleExamResult(int requestId, ResultStatisticsClassJobList data) {
            List<ChartDataSet> dataSetList = toChartDataSets(data);
            LineChartHelper.updateChartData(activity, examChart, dataSetList);
        }
    };

    /**
     * 转成图表数据格式
     */
    protected List<ChartDataSet> toChartDataSets(ResultStatisticsClassJobList customListInfo) {
        List<ChartDataSet> dataSetList = new ArrayList<>();

        // A null at any level yields an empty list, which is still passed on to the chart.
        if (customListInfo != null && customListInfo.result != null && customListInfo.result.list != null) {
            for (int i = 0; i < customListInfo.result.list.size(); i++) {
                // Adds one point per item, in list order, each with an empty label. For avgScore
                // values 85.5 and 90, the result is two data sets with values 85.5f and 90.0f.
                float value = (float) customListInfo.result.list.get(i).avgScore;
                ChartDataSet dataSet = new ChartDataSet("", value);
                dataSetList.add(dataSet);
            }
        }

        return dataSetList;
    }

    @Override
    protected void loadData() {
        // Each request has its own callback, so each result updates only its own chart, whatever
        // order the results arrive in.
        TeacherStatisticsApi.getInstance().getClassJobStatistics(activity, jobCallback, teacherId, subjectId, classId, "h", page,
                pageSize);
        TeacherStatisticsApi.getInstance().getClassJobStatistics(activity, examCallback, teacherId, subjectId, classId, "e", page,
                pageSize);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = null;
            // Both cases open the same list activity and differ only in title and useFor, which
            // matches the value the chart used in its request.
            switch (v.getId()) {
                case R.id.ll_chart_job:
                    intent = new Intent(activity, StatisticsClassJobListActivity.class);
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("classId", classId);
                    intent.putExtra("className", className);
                    intent.putExtra("title", activity.getResources().getString(R.string.job_list)); // 作业列表
                    intent.putExtra("useFor", "h"); // h-作业，e-考试
                    startActivity(intent);
                    break;
                case R.id.ll_chart_exam:
                    intent = new Intent(activity, StatisticsClassJobListActivity.class);
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("classId", classId);
                    intent.putExtra("className", className);
                    intent.putExtra("title", activity.getResources().getString(R.string.exam_list)); // 考试列表
                    intent.putExtra("useFor", "e");
                    startActivity(intent);
                    break;
            }
        }
    };

    BroadcastReceiver subjectChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra yields -1, which is then sent in both requests.
            int newSubjectId = intent.getIntExtra("subjectId", -1);
            if (subjectId != newSubjectId) { // 科目改变了
                subjectId = newSubjectId;
                // The labels are updated before reloading so that they match the data being
                // fetched.
                subjectName = ((ClassStatisticsActivity) activity).findSubjectName(subjectId, ((ClassStatisticsActivity) activity).classBean.subjectList);
                jobSubjectName.setText(subjectName);
                examSubjectName.setText(subjectName);

                // 更新图表信息
                loadData();
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Pairs with the receiver registration in initParams.
        BroadcastUtil.unregisterActivityReceiver(activity, subjectChangedReceiver);
        super.onDestroyView();
    }
}
