/*
 * Shows one class's job statistics for a subject as a paged list that loads more as the user
 * scrolls. initParams reads the subject, class, class name and useFor from the launching intent,
 * and loadData requests page mPage of size sPageSize with those values through
 * TeacherStatisticsApi. Responses come back through netHandler to addData, which appends each
 * page's rows to mDataList and records the server total. Tapping a row opens AnswerInfoActivity
 * for that row's job.
 */
package com.zaltano.school369.teacher.ui.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import api.TeacherStatisticsApi;

import app.dao.UserInfoPrefs;

import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.JobClassStatisticsBean;
import com.zaltano.acc369common.model.bean.ResultStatisticsClassJobList;
import com.zaltano.acc369common.open.umeng.UmengEvents;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewActivity;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAdapterStatisticsJobListItem;
import com.zaltano.school369.teacher.ui.exam.AnswerInfoActivity;

import ui.TitleBarHelper;

import java.util.List;

public class StatisticsClassJobListActivity extends BaseBindingXRecyclerViewActivity {


    protected int subjectId;
    protected String classId;
    protected String className;
    protected String useFor;

    // 检查作业列表
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The adapter sets each row view's tag, and this cast expects a JobClassStatisticsBean
            // there; a tag of any other type throws ClassCastException.
            JobClassStatisticsBean bean = (JobClassStatisticsBean) v.getTag();

            Intent intent = new Intent(mActivity, AnswerInfoActivity.class);
            intent.putExtra("classId",bean.classId);
            intent.putExtra("jobId",bean.jobId);
            intent.putExtra("jobName",bean.jobName);
            // The class, job id and job name come from the tapped row, while subjectId and useFor
            // are this screen's own values from its intent.
            intent.putExtra("subjectId",subjectId);
            intent.putExtra("useFor",useFor);
            startActivity(intent);

        }
    };

    @Override
    public void addData(ModelInfo responseData) {
        // Each response is cast to ResultStatisticsClassJobList, so responses of any other model
        // type would throw here.
        addJobs((ResultStatisticsClassJobList)responseData);
    }
    /**
     * 初始化参数
     * @param savedInstanceState
     */
    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        // A missing subjectId extra falls back to 0; the string extras become null when absent.
        subjectId = getIntent().getIntExtra("subjectId",0);
        classId = getIntent().getStringExtra("classId");
        className = getIntent().getStringExtra("className");
        useFor = getIntent().getStringExtra("useFor");
        // Tracking runs after the fields are read so that it receives this screen's useFor and
        // subjectId.
        UmengEvents.trackClassSt(this,useFor,subjectId);
    }

    @Override
    public RecyclerView.Adapter setAdapter(List dataList) {
        // className and useFor are handed to the adapter so each row can use them without extra
        // lookups.
        RAdapterStatisticsJobListItem adapter = new RAdapterStatisticsJobListItem(this,dataList,className,useFor,itemClickListener);
        return adapter;
    }

    /**
     * 作业列表
     * @param backBean
     */
    public void addJobs(ResultStatisticsClassJobList backBean) {
        // A null result or a null list leaves both mDataList and mTotal unchanged. Otherwise the
        // page's rows are appended and mTotal is overwritten with the server's total on every
        // page.
        if(backBean.result != null && ((ResultStatisticsClassJobList.Result)backBean.result).list != null) {
            mDataList.addAll(((ResultStatisticsClassJobList.Result)backBean.result).list);
            mTotal = ((ResultStatisticsClassJobList.Result)backBean.result).total;


        }

    }


    @Override
    protected void setRefreshMode() {
        // Load-more stays enabled so later pages are requested as the list is scrolled.
        mRecyclerView.setLoadingMoreEnabled(true);
    }

    @Override
    protected int getTopbarViewId(){
        return R.layout.topbar_menu;
    }

    @Override
    protected void initView(){
        super.initView();
        TitleBarHelper.setBackButton(this);
        TitleBarHelper.setMenuTitle(this,mTitle);
        TitleBarHelper.hideRight(this);
    }

    @Override
    protected void loadData() {
        // The access key from prefs is sent as the current user id.
        String currentUserId = UserInfoPrefs.getInstance().getAccessKey();
        // The page index and page size sent here decide which slice of jobs comes back.
        TeacherStatisticsApi.getInstance().getClassJobStatistics(mActivity,netHandler,currentUserId,subjectId,classId,useFor,mPage, sPageSize);
    }
}
