/*
 * Pages per-student results for one job within one class into the base list. It also requests
 * class-wide statistics when the job's state is "e" and annotation is not pending, and hands the
 * entry matching classId to the adapter. initParams reads the job and class id from intent extras
 * and registers a receiver that reloads on an annotation-submitted broadcast; onDestroy
 * unregisters it. Each loadData issues the student request for the current page, and onLoadMore
 * works out the next page from the number of rows already loaded.
 */
package com.zaltano.school369.teacher.ui.exam;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import app.util.ToastUtil;

import api.ApiHandler;
import api.TeacherJobApi;

import app.dao.UserInfoPrefs;

import app.databinding.CommonXrecyclerviewBinding;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.JobClassStatisticsBean;
import com.zaltano.acc369common.model.bean.JobInfoBean;
import com.zaltano.acc369common.model.bean.ResultJobClassStatistics;
import com.zaltano.acc369common.model.bean.ResultJobStudentStatistics;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewActivityNew;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.framework.view.recyclerview.XRecyclerView;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAStudentAchievement;

import ui.TitleBarHelper;

import java.util.List;

public class AchievementStatisticActivity extends BaseBindingXRecyclerViewActivityNew {
    private JobInfoBean jobInfo;
    private String currentUserId;
    private String classId;
    private ResultJobClassStatistics classStatistics;

    /**
     * True only when the state is "e" and the job does not have needAnnotation > 0 together with
     * annotationComplete == 0. Example: state "e", needAnnotation 1, annotationComplete 0 gives
     * false; needAnnotation 0 gives true.
     */
    private boolean isAnnotationRequired;

    @Override
    public void addData(ModelInfo result) {
        appendStudents((ResultJobStudentStatistics) result);
    }

    @Override
    protected void initParams(Bundle bundle) {
        super.initParams(bundle);
        jobInfo = (JobInfoBean) getIntent().getSerializableExtra("info");
        classId = getIntent().getStringExtra("classId");
        currentUserId = UserInfoPrefs.getInstance().getAccessKey();
        // mActivity is assigned here so that the base class and the handlers below use this
        // instance.
        mActivity = this;
        mEmptyTip = ResourceUtils.getString(R.string.no_content);
        isAnnotationRequired = "e".equals(jobInfo.state);
        if (isAnnotationRequired && jobInfo.needAnnotation > 0 && jobInfo.annotationComplete == 0) {
            isAnnotationRequired = false;
        }

        // This receiver is registered here and unregistered in onDestroy. Each broadcast reloads
        // the list from page 1 (onRefresh).
        BroadcastUtil.registerReceiver(refreshReceiver, "com.zaltano.school369.teacher.submit_annotation");
    }

    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            onRefresh();
        }
    };

    @Override
    protected void initView() {
        super.initView();
        TitleBarHelper.setBackButton(this);
        TitleBarHelper.setMenuTitle(this, jobInfo.jobName);
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    /**
     * Every callback other than onSuccess passes null to the adapter, so a failed or repeated
     * fetch never leaves an earlier class summary on screen.
     */
    private ApiHandler<ResultJobClassStatistics> statisticsCallback = new ApiHandler() {
        @Override
        public void onSuccess(int techId, ModelInfo result) {
            applyStatistics(techId, (ResultJobClassStatistics) result);
        }

        @Override
        public void onError(int techId, ErrorInfo error) {
            error.processErrorCode(mActivity);
            ((RAStudentAchievement) mAdapter).setClassStatistics(null);
        }

        public void applyStatistics(int techId, ResultJobClassStatistics result) {
            // The whole result is stored, so findClassStatistics can search it for this class.
            classStatistics = result;
            JobClassStatisticsBean statistics = findClassStatistics(0);
            ((RAStudentAchievement) mAdapter).setClassStatistics(statistics);
        }

        @Override
        public void onDataError() {
            super.onDataError();
            ((RAStudentAchievement) mAdapter).setClassStatistics(null);
        }

        @Override
        public void onBadLine() {
            super.onBadLine();
            ((RAStudentAchievement) mAdapter).setClassStatistics(null);
        }

        @Override
        public void onGetting() {
            ((RAStudentAchievement) mAdapter).setClassStatistics(null);
        }
    };

    @Override
    protected void loadData() {
        // Class statistics are fetched only when the flag allows it; student statistics are always
        // requested for page mPage.
        if (isAnnotationRequired) {
            TeacherJobApi.getInstance().getJobClassStatistics(this, statisticsCallback,
                    currentUserId, jobInfo.jobId);
        }
        loadStatistics();
    }

    private void loadStatistics() {
        TeacherJobApi.getInstance().getJobStudentStatistics(this, netHandler,
                currentUserId, jobInfo.jobId, classId, mPage,sPageSize, false);
    }

    @Override
    protected void setRefreshMode() {
    }

    @Override
    public void onLoadMore() {
        mIsPullDown = false;
        int size = mDataList.size();
        // When the total is unknown (0 or less) or already reached, further loading is switched
        // off. Example: mTotal 45, 20 rows loaded, sPageSize 20 gives page 20/20+1 = 2; with 40
        // rows loaded it gives page 3.
        if (mTotal <= 0 || mTotal <= size) {
            ToastUtil.showToast(AchievementStatisticActivity.this, "无更多的数据...");
            mRecyclerView.setLoadingMoreEnabled(false);
            mRecyclerView.loadMoreComplete();
            return;
        } else {
            mPage = size / sPageSize + 1;
            if (mPage < 1) {
                mPage = 1;
            }
            loadStatistics();
            return;
        }
    }

    /**
     * Returns null when no statistics have been fetched, when classId is empty, or when no entry
     * matches; the first match wins.
     */
    private JobClassStatisticsBean findClassStatistics(int techId) {
        if (classStatistics == null) {
            return null;
        }

        JobClassStatisticsBean statistics = null;
        if (TextUtils.isEmpty(classId)) {
            return null;
        } else {
            for (JobClassStatisticsBean stat : classStatistics.result.list) {
                if (classId.equals(stat.classId)) {
                    statistics = stat;
                    break;
                }
            }
        }
        return statistics;
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return ((CommonXrecyclerviewBinding) getContentViewBinding()).swipeRefreshLayout;
    }

    @Override
    protected XRecyclerView getXRecyclerView() {
        return ((CommonXrecyclerviewBinding) getContentViewBinding()).recyclerView;
    }

    @Override
    protected RecyclerView.Adapter setAdapter(List dataList) {
        // The adapter's annotation flag needs needAnnotation to equal exactly 1, while initParams
        // tests for greater than 0.
        return new RAStudentAchievement(this, dataList, jobInfo.useFor, jobInfo.needAnnotation == 1 && jobInfo.annotationComplete == 0, jobInfo);
    }


    public void appendStudents(ResultJobStudentStatistics bean) {
        // An empty page adds nothing and skips the refresh.
        if (!CollectionUtil.isEmpty(bean.result.list)) {
            mDataList.addAll(bean.result.list);
            ((RAStudentAchievement) mAdapter).refresh();
        }
    }

    @Override
    protected void onDestroy() {
        // This pairs with the registration in initParams, so the receiver is removed before the
        // activity is torn down.
        BroadcastUtil.unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }
}
