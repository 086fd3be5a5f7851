/*
 * Lists per-student attendance statistics for one teaching class. initParams reads the class from
 * the "classBean" extra and the user id from prefs. loadData requests statistics for that class
 * id, and addData appends the returned list to mDataList, which a BaseRecyclerAdapter shows with
 * the adapter_attendance_statistics row layout. Without a class, no request is made and the empty
 * view is shown.
 */
package com.zaltano.school369.teacher.ui.attendance;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import app.dao.UserInfoPrefs;

import api.AttendanceApi;

import com.zaltano.acc369common.model.bean.AttendanceStudentStatisticsInfo;
import com.zaltano.acc369common.model.bean.ResultAttendanceClassStatistics;
import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewActivityNew;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.view.recyclerview.XRecyclerView;
import com.zaltano.school369.teacher.R;

import databinding2.ActivityAttendanceClassStatisticsBinding;
import databinding2.AdapterAttendanceStatisticsBinding;

import ui.TitleBarHelper;

import java.util.List;

public class AttendanceStatisticsActivity extends BaseBindingXRecyclerViewActivityNew<ResultAttendanceClassStatistics, AttendanceStudentStatisticsInfo, ActivityAttendanceClassStatisticsBinding> {
    private TeachingClassBean teachingClass;

    private String userId;
    @Override
    public void addData(ResultAttendanceClassStatistics result) {
        loadStatistics(result);
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        teachingClass = (TeachingClassBean)getIntent().getSerializableExtra("classBean");
        // The access key is sent as the user id, as on the detail screen.
        userId = UserInfoPrefs.getInstance().getAccessKey();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_attendance_class_statistics;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected void initView() {
        super.initView();
        TitleBarHelper.setBackButton(this);
        // The title is set only when a class was passed; otherwise the bar keeps its default
        // title.
        if(teachingClass != null) {
            TitleBarHelper.setMenuTitle(this, teachingClass.teachingClassName);
        }
    }

    @Override
    protected void loadData() {
        if(teachingClass != null) {
            // The request is keyed by the class id alone and returns every student's totals for
            // that class, not a single record.
            AttendanceApi.getInstance().getClassAttendanceStatistics(this, netHandler, userId, teachingClass.teachingClassId);
        } else {
            showEmptyView();
        }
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
    protected RecyclerView.Adapter setAdapter(List list) {
        // Unlike the detail screen, the adapter is built directly over the list passed in, so rows
        // appear without any filtering step.
        return new BaseRecyclerAdapter(this, list, R.layout.adapter_attendance_statistics, 40);
    }

    public void loadStatistics(ResultAttendanceClassStatistics response) {
        // An empty or missing list appends nothing to mDataList.
        if(!CollectionUtil.isEmpty(response.result.list)) {
            mDataList.addAll(response.result.list);
        }
    }
}
