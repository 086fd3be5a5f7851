/*
 * Lets the teacher set a job's begin and end times, classes, answer release and remark. The result
 * is sent as a new publish, as a draft, or as an edit of a published job. initParams fills the
 * times and the class selection from the intent's PublishJobBean or from defaults, initView binds
 * them to the screen, and loadData fetches classes only for new jobs. Each button first copies the
 * screen into publishJob through collectInput; publish and edit then run checkInput, while a draft
 * is sent unchecked. A successful reply broadcasts a refresh and ends the flow through
 * ActivityStack.
 */
package com.zaltano.school369.teacher.ui.job;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import api.ApiHandler;
import api.TeacherApi;
import api.TeacherJobApi;

import app.dao.UserInfoPrefs;
import app.util.ActivityStack;
import app.util.ToastUtil;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.bean.ClassWrapBean;
import com.zaltano.acc369common.model.bean.ResultClassesInfo;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.model.bean.ResultTeacherJobPublish;
import com.zaltano.acc369common.model.reqbean.PublishJobBean;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;
import com.zaltano.framework.util.DateUtils;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.dialog.DialogDateSelector;

import databinding2.InputJobInfoNewBinding;

import ui.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布作业/考试：设置起止时间、班级、答案公布方式和备注，然后发布或存为草稿
 * (teacher.job.publish.new). Started from the job list with "isFromJobType" it edits a published
 * job instead (teacher.job.edit); "isStart" then keeps the begin time fixed.
 */
public class PublishJobInputInfoActivity extends YsDataBindingActivity<InputJobInfoNewBinding> {

    private static final String TAG = "PublishJobInputInfoActivity";
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * Access key of the signed-in user, sent as the user id of every request here.
     */
    private String userId;
    private PublishJobBean publishJob;
    /**
     * May be null or empty, in which case no class is forced into the selection.
     */
    private String belongClassId;
    private boolean isFromJobType;
    /**
     * Only read while setting up the begin row: it hides the begin arrow and leaves the row
     * without a click handler.
     */
    private boolean isStart;

    /**
     * Both times are epoch milliseconds holding the screen's state; only collectInput copies them
     * into publishJob.
     */
    private long beginMillis;
    private long endMillis;
    /** 所选班级，所属班级总在其中 */
    private ArrayList<String> selectedClassIds = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_input_job_info_new;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        userId = UserInfoPrefs.getInstance().getAccessKey();
        // A missing extra yields an empty bean, so later reads of its fields need no null check.
        publishJob = getIntent().getParcelableExtra("publishJobBean");
        if (publishJob == null) {
            publishJob = new PublishJobBean();
        }
        belongClassId = getIntent().getStringExtra("belongClassId");
        isFromJobType = getIntent().getBooleanExtra("isFromJobType", false);
        isStart = getIntent().getBooleanExtra("isStart", false);

        // Saved times are kept only when both are positive; if either is missing, the defaults
        // below apply to both.
        if (publishJob.startTime > 0 && publishJob.endTime > 0) {
            beginMillis = publishJob.startTime;
            endMillis = publishJob.endTime;
        } else if ("h".equals(publishJob.useFor)) {
            // 作业：现在开始，24小时后结束
            beginMillis = System.currentTimeMillis();
            // 86400000 ms is 24 hours, so a job begun at 08:00 ends at 08:00 the next day.
            endMillis = beginMillis + 86400000L;
        } else {
            // 考试：明天此时开始，持续一小时
            beginMillis = System.currentTimeMillis() + 86400000L;
            // 90000000 - 86400000 = 3600000 ms, so the end is one hour after the begin; the clock
            // is read twice, so the gap can differ by the milliseconds between the calls.
            endMillis = System.currentTimeMillis() + 90000000L;
        }
        if (publishJob.classIds != null) {
            selectedClassIds.addAll(publishJob.classIds);
        }
        if (!TextUtils.isEmpty(belongClassId) && !selectedClassIds.contains(belongClassId)) {
            // Inserted first so the owning class leads the list sent with the job; the contains
            // check keeps it from appearing twice.
            selectedClassIds.add(0, belongClassId);
        }
        // Registered so finishWithRefresh can close this page along with the rest of the flow;
        // onDestroy removes it again.
        ActivityStack.getInstance().addSubActivity(this);
    }

    @Override
    protected void initView() {
        InputJobInfoNewBinding binding = getContentViewBinding();
        TitleBarHelper.setBackButton(this);
        if (isFromJobType) {
            // An edited job keeps its own name as the title; a new one gets the homework title
            // when useFor is "h" and the exam title otherwise.
            TitleBarHelper.setMenuTitle(this, publishJob.jobName);
        } else {
            TitleBarHelper.setMenuTitle(this, "h".equals(publishJob.useFor) ? R.string.new_add_job : R.string.new_add_exam);
        }
        binding.tvBeginTime.setText(DateUtils.format(beginMillis, TIME_PATTERN));
        binding.tvEndTime.setText(DateUtils.format(endMillis, TIME_PATTERN));
        // A job that has begun keeps its begin time.
        if (isStart) {
            binding.ivStartTime.setVisibility(View.GONE);
        } else {
            binding.rlBeginTime.setOnClickListener(clickListener);
        }
        binding.rlEndTime.setOnClickListener(clickListener);
        // 交卷后立即公布答案 (0) or after the end time
        binding.cbShowAnswer.setChecked(publishJob.publishAnswerTime == 0);
        binding.etTips.setText(publishJob.remark);

        // The class rows show once the class list has loaded.
        binding.rlClass.setVisibility(View.GONE);
        binding.tvAddClassTip.setVisibility(View.GONE);
        // In edit mode no class list is loaded, so rlClass and the tip stay hidden.
        if (isFromJobType) {
            // The classes of a published job can not be changed; one button saves the edit.
            binding.llClasses.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.GONE);
            binding.tvBottom.setVisibility(View.VISIBLE);
            binding.tvBottom.setText(R.string._save);
            binding.tvBottom.setOnClickListener(clickListener);
        } else {
            binding.tvBottom.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.tvSaveDraft.setOnClickListener(clickListener);
            binding.tvPublish.setOnClickListener(clickListener);
        }
    }

    @Override
    protected void loadData() {
        if (!isFromJobType) {
            // Edit mode skips this call, because editJob sends no classes.
            TeacherApi.getInstance().getTeacherClassList(mActivity, classesCallback, userId, publishJob.subjectId, 1, 100, "v", false, true, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances addSubActivity in initParams.
        ActivityStack.getInstance().removeSubActivity(this);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_begin_time:
                    // Each picker starts from its row's current time and writes the result back
                    // into the matching field and text.
                    selectTime(beginMillis, getContentViewBinding().tvBeginTime, true);
                    break;
                case R.id.rl_end_time:
                    selectTime(endMillis, getContentViewBinding().tvEndTime, false);
                    break;
                case R.id.tv_save_draft:
                    // 草稿: state "i", shown as editing in the job list
                    collectInput();
                    // Drafts skip checkInput, so a draft may have past or inverted times or no
                    // class.
                    publish("i");
                    break;
                case R.id.tv_publish:
                    collectInput();
                    if (checkInput()) {
                        publish("p");
                    }
                    break;
                case R.id.tv_bottom:
                    collectInput();
                    if (checkInput()) {
                        // An edit sends only the name, times, remark and answer time; the class
                        // list copied by collectInput is not sent.
                        TeacherJobApi.getInstance().editJob(mActivity, editCallback, userId, publishJob.jobId,
                                publishJob.jobName, beginMillis, endMillis, publishJob.remark, publishJob.publishAnswerTime);
                    }
                    break;
            }
        }
    };

    private void selectTime(long baseTime, final TextView timeView, final boolean isBegin) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        DialogDateSelector selector = DialogDateSelector.newInstance();
        // The listener only updates beginMillis or endMillis and the row text; whether begin comes
        // before end is checked later in checkInput.
        selector.configure(baseTime, new DialogDateSelector.DateSelectedListener() {
            @Override
            public void onDateSelected(long millis) {
                if (isBegin) {
                    beginMillis = millis;
                } else {
                    endMillis = millis;
                }
                timeView.setText(DateUtils.format(millis, TIME_PATTERN));
            }
        });
        selector.show(transaction, TAG);
    }

    /** Writes the screen's values into the job. */
    private void collectInput() {
        publishJob.startTime = beginMillis;
        publishJob.endTime = endMillis;
        // Unchecked means answers are released at the end time, so the end chosen at submit time
        // is stored.
        publishJob.publishAnswerTime = getContentViewBinding().cbShowAnswer.isChecked() ? 0L : endMillis;
        publishJob.remark = getContentViewBinding().etTips.getText().toString();
        // A copy, so ticks made after this call do not alter the list held by the job.
        publishJob.setClassIds(new ArrayList<>(selectedClassIds));
    }

    private boolean checkInput() {
        // The end must lie at least 10 seconds ahead, so an end picked as "now" is refused.
        if (endMillis - 10000L < System.currentTimeMillis()) {
            // For example, end = now + 5000 ms puts end - 10000 five seconds in the past, so this
            // toast shows.
            ToastUtil.showToast(mActivity, R.string.end_time_less_than_current_time);
            return false;
        }
        // Equal begin and end pass this check.
        if (endMillis < beginMillis) {
            ToastUtil.showToast(mActivity, R.string.end_time_less_than_begin_time);
            return false;
        }
        // An edit shows no class list, so only new jobs require a class.
        if (!isFromJobType && selectedClassIds.isEmpty()) {
            ToastUtil.showToast(mActivity, R.string.select_class);
            return false;
        }
        return true;
    }

    private void publish(String jobState) {
        // jobState is "p" to publish or "i" for a draft; every other value comes from publishJob
        // as collectInput left it.
        TeacherJobApi.getInstance().publishJobWithTemplates(mActivity, publishCallback, userId, publishJob.jobName,
                publishJob.useFor, publishJob.subjectId, publishJob.publishAnswerTime, publishJob.startTime,
                publishJob.endTime, publishJob.limitTime, publishJob.targetType, publishJob.classIds, null,
                publishJob.paperId, null, publishJob.template, publishJob.questionIds, publishJob.remark,
                publishJob.publishType, jobState, publishJob.jobId);
    }

    /** 班级列表：所属班级与本科目下其他有学生的班级 */
    ApiHandler<ResultClassesInfo> classesCallback = new ApiHandler<ResultClassesInfo>() {
        @Override
        public void onSuccess(int statusCode, ResultClassesInfo resultInfo) {
            // A reply without a result still clears the class rows through showClasses(null).
            showClasses(resultInfo.result == null ? null : resultInfo.result.list);
        }

        @Override
        public void onGetting() {
        }

        @Override
        public void onError(int status, ErrorInfo error) {
            // There is no retry, and the class rows simply stay hidden.
            error.processErrorCode(mActivity);
        }
    };

    private void showClasses(List<ClassWrapBean> classes) {
        InputJobInfoNewBinding binding = getContentViewBinding();
        // Cleared first so a second load does not add rows twice.
        binding.llClasses.removeAllViews();
        if (classes == null) {
            return;
        }
        boolean hasOther = false;
        for (ClassWrapBean classBean : classes) {
            // Tested before the student count, so the owning class shows even with no students;
            // its checkbox is disabled and has no listener, so it stays in selectedClassIds.
            if (classBean.classId.equals(belongClassId)) {
                // The class the job belongs to is always published to.
                binding.rlClass.setVisibility(View.VISIBLE);
                binding.tvClassName.setText(classBean.className);
                binding.cbClass.setChecked(true);
                binding.cbClass.setEnabled(false);
                continue;
            }
            // Other classes without students are not offered.
            if (classBean.studentSum <= 0) {
                continue;
            }
            hasOther = true;
            View rowView = getLayoutInflater().inflate(R.layout.adapter_class_list_item, binding.llClasses, false);
            TextView classNameView = (TextView) rowView.findViewById(R.id.tv_class_name);
            final CheckBox classCheckBox = (CheckBox) rowView.findViewById(R.id.cb_class);
            classNameView.setText(classBean.className);
            // The tag carries the class id for classCheckListener, which serves every row.
            classCheckBox.setTag(classBean.classId);
            // Set before the listener is attached, so this initial state does not touch
            // selectedClassIds.
            classCheckBox.setChecked(selectedClassIds.contains(classBean.classId));
            classCheckBox.setOnCheckedChangeListener(classCheckListener);
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling the box fires classCheckListener, so tapping the row or the box
                    // changes the selection the same way.
                    classCheckBox.setChecked(!classCheckBox.isChecked());
                }
            });
            binding.llClasses.addView(rowView);
        }
        // The tip shows only when at least one other class can be added.
        binding.tvAddClassTip.setVisibility(hasOther ? View.VISIBLE : View.GONE);
    }

    CompoundButton.OnCheckedChangeListener classCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            String classId = (String) compoundButton.getTag();
            if (isChecked) {
                // Keeps each id in the list only once.
                if (!selectedClassIds.contains(classId)) {
                    selectedClassIds.add(classId);
                }
            } else {
                selectedClassIds.remove(classId);
            }
        }
    };

    /** 发布或存草稿 */
    ApiHandler<ResultTeacherJobPublish> publishCallback = new ApiHandler<ResultTeacherJobPublish>() {
        @Override
        public void onSuccess(int statusCode, ResultTeacherJobPublish resultInfo) {
            closeLoadingView();
            // A reply without a job id counts as a failure and keeps the page open for another
            // try.
            if (resultInfo.result == null || TextUtils.isEmpty(resultInfo.result.jobId)) {
                ToastUtil.showToast(mActivity, R.string.publish_fail);
                return;
            }
            // Stored on the bean before the page closes.
            publishJob.setJobId(resultInfo.result.jobId);
            ToastUtil.showToast(mActivity, R.string.publish_success);
            finishWithRefresh();
        }

        @Override
        public void onGetting() {
            // Shown when the request starts; every success and error path closes it.
            showLoadingView(R.string.loading);
        }

        @Override
        public void onError(int status, ErrorInfo error) {
            closeLoadingView();
            error.processErrorCode(mActivity);
        }
    };

    /** 修改已发布的作业 */
    ApiHandler<ResultStateInfo> editCallback = new ApiHandler<ResultStateInfo>() {
        @Override
        public void onSuccess(int statusCode, ResultStateInfo resultInfo) {
            closeLoadingView();
            // Success needs result.state to be true; anything else keeps the page open so the
            // teacher can retry.
            if (resultInfo.result != null && resultInfo.result.state) {
                ToastUtil.showToast(mActivity, R.string.update_success);
                finishWithRefresh();
            } else {
                ToastUtil.showToast(mActivity, R.string.update_failed);
            }
        }

        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        @Override
        public void onError(int status, ErrorInfo error) {
            closeLoadingView();
            error.processErrorCode(mActivity);
        }
    };

    /** Tells the job lists to reload, then closes the whole publishing flow. */
    private void finishWithRefresh() {
        Intent intent = new Intent("com.zaltano.school369.teacher.publish_paper");
        // Lets receivers tell whether homework or exam lists should reload.
        intent.putExtra("useFor", publishJob.useFor);
        sendBroadcast(intent);
        // This page finishes first, then ActivityStack closes the rest of the flow.
        finish();
        ActivityStack.getInstance().finishSubActivities();
    }
}
