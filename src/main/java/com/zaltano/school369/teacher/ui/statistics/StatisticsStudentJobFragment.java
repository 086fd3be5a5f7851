/*
 * Shows one student's results for one subject and class as a paged list, with a line chart of the
 * scores above it. initParams reads the arguments that the hosting activity builds, and useFor
 * chooses the exam or task texts and background. loadData sends a request through TeacherJobApi
 * when the subject is valid and the network is up. statisticsCallback either replaces or appends
 * the rows, refreshes the adapter, then rebuilds the chart from every loaded row. Tapping a row
 * opens that student's paper for the row's job through PaperIntents.
 */
package com.zaltano.school369.teacher.ui.statistics;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.ApiHandler;
import api.TeacherJobApi;

import app.dao.UserInfoPrefs;
import app.teacher.ui.LineChartHelper;
import app.teacher.ui.PaperIntents;
import app.util.LoadingDialogUtil;

import com.github.mikephil.charting.charts.LineChart;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.ChartDataSet;
import com.zaltano.acc369common.model.bean.JobStudentStatisticsBean;
import com.zaltano.acc369common.model.bean.ResultJobStudentStatistics;
import com.zaltano.acc369common.open.umeng.UmengEvents;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewFragmentNew;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.view.recyclerview.XRecyclerView;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAdapterStatisticsStudentJob;

import databinding2.FragmentStatisticsStudentBinding;
import databinding2.StatisticsStudentJobItemBinding;

import java.util.ArrayList;
import java.util.List;

public class StatisticsStudentJobFragment extends BaseBindingXRecyclerViewFragmentNew<ResultJobStudentStatistics, JobStudentStatisticsBean, FragmentStatisticsStudentBinding> {

    private static final String TAG6 = "StatisticsStudentJobFragment";

    private String useFor;

    private String currentUserId;
    private long studentUserId;
    private int subjectId;
    private String subjectName;
    private String classId;

    /**
     * The list is reused across requests and refilled in loadData with the single current
     * subjectId, because the API takes a list of subjects.
     */
    private ArrayList<Integer> subjectIds = new ArrayList<>();

    // 详情
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Row view tags hold the item binding rather than the bean, so the bean is read back
            // from the binding.
            StatisticsStudentJobItemBinding binding = (StatisticsStudentJobItemBinding) view.getTag();
            JobStudentStatisticsBean bean = binding.getStatisticsBean();

            long userId = bean.studentUserId;
            String userName = bean.studentNickname;

            // The paper is opened with the row's own job name, useFor and jobId, plus the row's
            // student id and nickname.
            PaperIntents.startLookStudentPaper(activity,bean.jobName,true,bean.useFor,bean.jobId, "",userId,userName,false,0);

        }
    };

    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_statistics_student;
    }


    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        currentUserId = UserInfoPrefs.getInstance().getAccessKey();
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults, with useFor null and subjectId 0. The
        // empty tip and chart colours then take the non-exam branch, and loading still runs
        // because 0 is not -1.
        if (bundle != null) {
            this.useFor = bundle.getString("useFor");
            studentUserId = bundle.getLong("studentUserId");
            subjectId = bundle.getInt("subjectId");
            subjectName = bundle.getString("subjectName");
            classId = bundle.getString("classId");
        }
        // Putting the constant first keeps a null useFor from throwing; only the exact value "e"
        // selects the exam tip.
        if ("e".equals(useFor)) {
            emptyTip = "还没发布过考试噢～";
        } else {
            emptyTip = "还没发布过作业噢～";
        }
        // Clearing dataList makes the list start empty each time the parameters are initialised.
        dataList.clear();
        UmengEvents.trackStudentSt(activity,useFor,subjectId);
    }


    protected LinearLayout chartLayout;
    protected TextView subjectNameView;
    protected TextView chartDescView;
    protected LineChart chart;

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        chartLayout = (LinearLayout) rootView.findViewById(R.id.ll_chart);
        subjectNameView = (TextView) rootView.findViewById(R.id.tv_subject_name);
        chartDescView = (TextView) rootView.findViewById(R.id.tv_chart_desc);
        chart = (LineChart) rootView.findViewById(R.id.chart);
        // The chart is configured once here; later loads only replace its data through
        // updateChartData.
        LineChartHelper.setupChart(this.activity,chart);

        subjectNameView.setText(subjectName);
        // The same "e" test as in initParams chooses the orange background and exam trend text;
        // any other value gets the blue background and job trend text.
        if ("e".equals(useFor)) {
            chartLayout.setBackgroundResource(R.drawable.shape_rectangle_gradient_orange);
            chartDescView.setText(R.string.exam_score_trend);
        } else {
            chartLayout.setBackgroundResource(R.drawable.shape_rectangle_gradient_blue);
            chartDescView.setText(R.string.job_score_trend);
        }
    }

    @Override
    protected XRecyclerView getXRecyclerView() {
        return getContentBinding().recyclerView;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<JobStudentStatisticsBean> dataList) {
        RAdapterStatisticsStudentJob adapter = new RAdapterStatisticsStudentJob(activity,dataList,itemClickListener);
        return adapter;
    }

    @Override
    public void addData(ResultJobStudentStatistics responseData) {
        // A null result or null list changes neither dataList nor total. Otherwise rows are
        // appended and total is replaced by the server's count.
        if(responseData.result != null && ((ResultJobStudentStatistics.Result)responseData.result).list != null) {
            dataList.addAll(((ResultJobStudentStatistics.Result)responseData.result).list);
            total = ((ResultJobStudentStatistics.Result)responseData.result).total;
        }

    }

    @Override
    protected void loadData() {
        // A subjectId of -1 skips loading entirely, with no request and no error view, so the list
        // stays as it is.
        if (subjectId != -1) {
            subjectIds.clear();
            subjectIds.add(subjectId);
            // When offline, the error view is shown at once and no request is sent.
            if(DensityUtil.isNetworkAvailable(activity)) {
                TeacherJobApi.getInstance().getJobStudentStatisticsList(activity, statisticsCallback,currentUserId, studentUserId, useFor, page, sPageSize,subjectIds,classId,false);

            } else {
                showErrorView();
            }


        }


    }

    protected ApiHandler<ResultJobStudentStatistics> statisticsCallback = new ApiHandler<ResultJobStudentStatistics>() {
        @Override
        public void onSuccess (int requestType, ResultJobStudentStatistics responseData){
            showContentView();

            // A pull-down refresh replaces the list; otherwise the page advances and the new page
            // is appended.
            if (isPullDown) {
                dataList.clear();
                addData(responseData);
            } else {
                // page is advanced only here, on a successful load that is not a pull-down.
                // onError and onBadLine leave it unchanged, so the next load asks for the same
                // page again.
                page++;
                addData(responseData);

            }
            // The adapter is notified only after dataList has changed, covering both the replace
            // and the append case.
            adapter.notifyDataSetChanged();

            // The chart is built from every loaded row, so after load-more it matches the list.
            List<ChartDataSet> charDataSets = buildChartData(dataList);


            // For example, rows scoring 85 and 90 give a two-point line in row order.
            LineChartHelper.updateChartData(activity,chart, charDataSets);
            LoadingDialogUtil.hideLoading();
        }

        @Override
        public void onGetting() {
            showLoadingView2(R.string.loading);
        }

        @Override
        public void onError(int requestType, ErrorInfo error) {
            // On error the loading view is closed and the error code is handled against the
            // activity; the list and chart keep their earlier contents.
            closeLoadingView();
            error.processErrorCode(activity);
        }

        @Override
        public void onBadLine() {
            super.onBadLine();
            showErrorView();
        }

    };


    @Override
    protected void setRefreshMode() {
        // Pull-to-refresh on the recycler view is off, so only load-more paging triggers loads
        // from the list itself.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);

    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return getContentBinding().swipeRefreshLayout;
    }

    /**
     * Builds one chart point per row, in row order, with an empty label and the row's score cast
     * to float. A null list yields an empty list rather than null.
     */
    protected  List<ChartDataSet> buildChartData(List<JobStudentStatisticsBean> rows) {

        List<ChartDataSet> list = new ArrayList<>();

        if (rows != null) {
            for (int i = 0;i < rows.size();i++) {
                float score = (float) rows.get(i).score;
                ChartDataSet dataSet = new ChartDataSet("",score);
                list.add(dataSet);
            }
        }


        return list;
    }


}
