/*
 * Abstract list screen that shows a teaching class's exams or homework as jobs grouped under month
 * headers. initParams reads the intent and registers three broadcast actions. loadData resolves
 * the class and fills the top bar with its subjects, and loadJobs requests a page for the selected
 * subject through one of two APIs chosen by the application. Each page arrives through addData,
 * which appends rows to the shared mDataList and keeps headerCount up to date so paging counts
 * only job rows. Non-empty pages also ask the server to mark the related messages read until one
 * request succeeds, and onDestroy unregisters the receiver.
 */
package com.zaltano.acc369common.ui.job;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.cache.ClassDataManager;

import api.ApiHandler;
import api.JobApi;
import api.MessageApi;
import api.TeacherJobApi;

import app.dao.UserInfoPrefs;

import app.util.ToastUtil;

import com.MyApplication;
import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.JobInfoBean;
import com.zaltano.acc369common.model.bean.ResultJobInfo;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.model.bean.SubjectBean;
import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.acc369common.ui.bar.topbarChoice.TopbarSubject;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewActivity;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DateUtils;
import com.zaltano.framework.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonJobTypeActivity extends BaseBindingXRecyclerViewActivity<ResultJobInfo, CommonJobTypeActivity.JobListItem, app.databinding.CommonXrecyclerviewBinding> {
    protected TopbarSubject topbar;
    protected int subjectId;
    protected TeachingClassBean teachingClass;
    protected String teachingClassId;
    /**
     * Number of header rows in mDataList; it is subtracted from the list size to get the number of
     * jobs loaded, which drives paging.
     */
    protected int headerCount;
    protected String messageId;
    /**
     * Set only after a read request succeeds, so later pages send no more read requests; a failed
     * request leaves it false and the next non-empty page tries again.
     */
    protected boolean messageRead = false;
    protected String jobType;// "e" for exams, "h" for homework
    /**
     * -1 when the intent carries no subjectId; the top bar uses it as its default selection.
     */
    protected int initialSubjectId;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    @Override
    public void addData(ResultJobInfo result) {
        appendJobs(result);
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.view_top_bar_subject;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        // All three actions go to changeReceiver, which onDestroy unregisters.
        BroadcastUtil.registerReceiver(changeReceiver, "com.zaltano.school.subject_changed");
        BroadcastUtil.registerReceiver(changeReceiver, "com.zaltano.appcommon.class_list_changed");
        BroadcastUtil.registerReceiver(changeReceiver, "com.zaltano.school369.teacher.collect");
        messageId = getIntent().getStringExtra("messageId");
        // A class bean in the intent wins over a bare teachingClassId; with only the id, loadData
        // looks the class up later.
        this.teachingClass = (TeachingClassBean) getIntent().getSerializableExtra("classBean");
        if (teachingClass != null) {
            teachingClassId = teachingClass.teachingClassId;
        } else {
            teachingClassId = getIntent().getStringExtra("teachingClassId");
        }
        initialSubjectId = getIntent().getIntExtra("subjectId", -1);
        jobType = getIntent().getStringExtra("type");
        // Any type other than "e", including a missing one, is treated as homework, so jobType
        // ends up as either "e" or "h".
        if ("e".equals(jobType)) {
            mEmptyTip = "还没有考试哦～";
        } else {
            mEmptyTip = "还没有作业哦～";
            jobType = "h";
        }
    }

    @Override
    protected void initView() {
        super.initView();
        topbar = (TopbarSubject) findViewById(R.id.top_bar);
        topbar.setDefaultSubject("", initialSubjectId);
        topbar.setBackOnclick(this);
    }

    /**
     * A specific messageId is marked read on its own; without one, the class's messages are marked
     * in one batch request, with type "2" for exams and "1" otherwise. With neither id, nothing is
     * sent.
     */
    private void markMessagesRead() {
        if (!messageRead) {
            String userId = UserInfoPrefs.getInstance().getAccessKey();
            if (!TextUtils.isEmpty(messageId)) {
                MessageApi.getInstance().updateMessageState(mActivity, readCallback, userId, messageId,
                        null);
            } else if (!TextUtils.isEmpty(teachingClassId)) {
                String type = "e".equals(jobType) ? "2" : "1";
                MessageApi.getInstance().updateMessagesReadBatch(mActivity, readCallback, userId,
                        type, null, teachingClassId);
            }
        }
    }

    ApiHandler<ResultStateInfo> readCallback = new ApiHandler<ResultStateInfo>() {

        @Override
        public void onGetting() {

        }

        @Override
        public void onSuccess(int reqId, ResultStateInfo result) {
            handleReadState(reqId, result);
        }

        @Override
        public void onError(int reqId, ErrorInfo error) {

        }

        // Only a true state sends the read broadcast and sets messageRead.
        public void handleReadState(int reqId, ResultStateInfo result) {
            if (result.result.state) {
                //broadcast
                BroadcastUtil.sendBroadcast(new Intent("com.zaltano.appcommon.message.readed"));
                messageRead = true;
            }
        }

    };

    @Override
    protected void loadData() {
        // Resolves the class by id through ClassDataManager when the intent had no bean.
        if (teachingClass == null) {
            if (!TextUtils.isEmpty(teachingClassId)) {
                teachingClass = ClassDataManager
                        .getInstance()
                        .findClass(teachingClassId);
            }
        }
        if (teachingClass != null) {
            List<SubjectBean> subjectBeans = new ArrayList<SubjectBean>();
            // An "all" entry with id -1 is added only when the class has more than one subject;
            // with two subjects the top bar lists three entries, with one subject just that
            // subject.
            if (teachingClass.subjectList.size() > 1) {
                SubjectBean subjectBean = new SubjectBean();
                subjectBean.subjectId = -1;
                subjectBean.subjectName = "全部";
                subjectBeans.add(subjectBean);
            }
            subjectBeans.addAll(teachingClass.subjectList);
            topbar.setSubjects(subjectBeans);
        } else {
            // Without a class no request can be built, so the empty view is shown.
            showEmptyView();
        }
    }

    @Override
    protected void setRefreshMode() {
        mRecyclerView.setLoadingMoreEnabled(true);
    }

    // A list row: either a month header (TYPE_HEADER, String) or a job (TYPE_ITEM, JobInfoBean)
    public static class JobListItem {
        public int type;
        public Object data;
    }

    /**
     * Rows are appended in server order, and a month header is inserted whenever a job's creation
     * month differs from the last header. The last header is found by scanning back from the end
     * of the existing list, so a new page continues the previous page's month instead of repeating
     * its header. If the last header is month A and the page holds jobs from A, A, B, only one
     * header, for B, is added.
     */
    public void appendJobs(ResultJobInfo result) {
        if (!CollectionUtil.isEmpty(result.result.list)) {
            //update unread state
            markMessagesRead();
            String latestBlockTime = null;
            if (!CollectionUtil.isEmpty(mDataList)) {
                for (int i = mDataList.size() - 1; i >= 0; i--) {
                    JobListItem item = mDataList.get(i);
                    if (item.type == TYPE_HEADER) {
                        latestBlockTime = (String) item.data;
                        break;
                    }
                }
            } else {
                //如果是新数据
                headerCount = 0;
            }
            for (JobInfoBean job : result.result.list) {
                String time = DateUtils.format(job.createTime, "yyyy年 MM月");
                if (!time.equals(latestBlockTime)) {
                    JobListItem headerItem = new JobListItem();
                    headerItem.type = TYPE_HEADER;
                    headerItem.data = time;
                    headerCount++;
                    mDataList.add(headerItem);
                    latestBlockTime = time;
                }
                JobListItem item = new JobListItem();
                item.type = TYPE_ITEM;
                item.data = job;
                mDataList.add(item);
            }
            // The server's total counts jobs only; an empty page leaves mTotal unchanged.
            mTotal = result.result.total;
        }
    }

    @Override
    public void onLoadMore() {
        mIsPullDown = false;
        // Headers are subtracted so the count covers jobs only. If sPageSize were 20 and 40 jobs
        // were loaded under 3 headers (43 rows), the next page is 40 / 20 + 1 = 3; if mTotal is 40
        // or less, paging stops instead.
        int currentCount = mDataList.size() - headerCount;
        // A total of zero or less also stops paging and turns load-more off.
        if (mTotal <= 0 || mTotal <= currentCount) {
            ToastUtil.showToast(this, "无更多的数据...");
            mRecyclerView.setLoadingMoreEnabled(false);
            mRecyclerView.d();
        } else {
            mPage = currentCount / sPageSize + 1;
            if (mPage < 1) mPage = 1;
            loadJobs();
        }
    }

    @Override
    protected void setItemDecoration() {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // headerCount is cleared before the request starts; appendJobs also resets it when it
        // finds mDataList empty.
        headerCount = 0;
        loadJobs();
    }

    /**
     * The subject is read from the top bar on each call, so subjectId matches the selection of the
     * latest request. A positive id requests that subject alone; otherwise, as with the -1 "all"
     * entry, every subject id of the class is sent. The isEdu4tOrOrgan branch passes the single
     * subjectId rather than the list.
     */
    private void loadJobs() {
        subjectId = topbar.getSubjectId();
        if (teachingClass == null) {
            showEmptyView();
            return;
        }
        // Offline, the error view is shown; retryLoadData then starts again from a refresh.
        if (!DensityUtil.isNetworkConnected(mActivity)) {
            showErrorView();
            return;
        }
        List<Integer> subjectIds = new ArrayList<>();
        if (subjectId > 0) {
            subjectIds.add(subjectId);
        } else if (!CollectionUtil.isEmpty(teachingClass.subjectList)) {
            for (SubjectBean subjectBean : teachingClass.subjectList) {
                subjectIds.add(subjectBean.subjectId);
            }
        }
        String userId = UserInfoPrefs.getInstance().getAccessKey();
        if (MyApplication.getInstance().isEdu4tOrOrgan()) {
            TeacherJobApi.getInstance().getJobList(mActivity, netHandler, userId, teachingClass.teachingClassId,
                    jobType, mPage, sPageSize, subjectId, null, -1L, false);
        } else {
            JobApi.getInstance().getJobInfoList(mActivity, netHandler, userId,
                    teachingClass.teachingClassId, subjectIds, jobType,
                    null, mPage, sPageSize);
        }
    }

    private BroadcastReceiver changeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            switch (action) {
                case "com.zaltano.school369.teacher.collect":
                    String paperId = intent.getStringExtra("paperId");
                    int collectState = intent.getIntExtra("collectState", 0);
                    // Every loaded job whose paperId matches gets the new collect state, and then
                    // the whole list is redrawn.
                    if (!TextUtils.isEmpty(paperId) && !CollectionUtil.isEmpty(mDataList)) {
                        for (JobListItem jobListItem : mDataList) {
                            if (jobListItem.data instanceof JobInfoBean) {
                                if (((JobInfoBean) jobListItem.data).paperId.equals(paperId)) {
                                    ((JobInfoBean) jobListItem.data).setCollectState(collectState);
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                case "com.zaltano.school.subject_changed":
                    int newSubjectId = intent.getIntExtra("subjectId", 0);
                    // A zero id, the subject already shown, or another screen's selection (not
                    // this top bar's, which loadJobs reads) causes no reload.
                    if (newSubjectId != 0 && newSubjectId != subjectId && newSubjectId == topbar.getSubjectId()) {
                        subjectId = newSubjectId;
                        onRefresh();
                    }
                    break;
                case "com.zaltano.appcommon.class_list_changed":
                    // A code of 1 shows the error view; any other value, including a missing
                    // extra, reloads the class and its subjects.
                    int state = intent.getIntExtra("code", 0);
                    if (state == 1) {
                        showErrorView();
                    } else {
                        loadData();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver stays registered until the screen is destroyed, so broadcasts can update
        // the list while it is in the background.
        BroadcastUtil.unregisterReceiver(changeReceiver);
    }

    @Override
    protected void retryLoadData() {
        onRefresh();
    }
}
