/*
 * Collects the name, start and end times, optional tips and target classes for publishing either a
 * homework (useFor "h") or, for any other useFor value, an exam tied to the paper id from the
 * intent, and sends them through TeacherJobApi.publishJob. initParams reads the intent extras and
 * builds default names and times, initView binds the views and registers for subject broadcasts,
 * and initData copies the defaults into the views. loadData requests the teacher's classes, and
 * classesCallback rebuilds the checkbox rows through refreshClassList. Checking rows edits
 * selectedClassIds, which the publish branch of clickListener validates along with the name and
 * times. On success it broadcasts the result, finishes this screen and finishes the sub-activity
 * stack.
 */
package com.zaltano.school369.teacher.ui.job;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ActivityStack;
import app.util.LoadingDialogUtil;
import app.util.ToastUtil;

import app.cache.TeacherSubjectDataManager;

import app.dao.UserInfoPrefs;

import api.ApiHandler;
import api.TeacherApi;
import api.TeacherJobApi;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.bean.ClassWrapBean;
import com.zaltano.acc369common.model.bean.ResultClassesInfo;
import com.zaltano.acc369common.model.bean.ResultTeacherJobPublish;
import com.zaltano.acc369common.open.umeng.UmengEvents;
import com.zaltano.acc369common.ui.base.YsActivity;
import com.zaltano.acc369common.ui.base.DialogUtil;
import com.zaltano.framework.util.DateUtils;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.dialog.DialogDateSelector;
import com.zaltano.school369.teacher.ui.dialog.CommonDialogFactory;

import ui.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布作业/考试
 */
public class PublishJobFromCollectPaperInputInfoActivity extends YsActivity {

    /**
     * Passed as the tag when showing both date selector dialogs and the tips editor dialog.
     */
    private static final String TAG = "PublishJobInputInfoActivity";

    protected Activity activity;
    protected String userId;
    /**
     * "h" selects the homework labels and default times, and any other value is treated as an
     * exam; the raw value is also sent to publishJob, the Umeng event and the success broadcast.
     */
    private String useFor;

    // 头部布局
    protected RelativeLayout subjectLayout;
    protected TextView subjectNameView;
    protected RelativeLayout jobLayout;
    protected TextView jobView;
    protected EditText jobNameEdit;
    protected RelativeLayout beginTimeLayout;
    protected TextView beginTimeView;
    protected RelativeLayout endTimeLayout;
    protected TextView endTimeView;
    protected View beginTimeLine;
    protected TextView addTipView;
    protected EditText tipsEdit;

    // 班级信息
    protected LinearLayout classesLayout;

    protected int subjectId;
    protected String subjectName;
    protected String jobName;
    /**
     * beginMillis and endMillis are set when a date is picked but overwritten at publish by
     * parsing beginTime and endTime, so the minute-precision strings are what actually gets sent.
     */
    protected long beginMillis;
    protected long endMillis;
    protected String beginTime;
    protected String endTime;
    protected String tips;
    protected String paperId;
    /**
     * Holds only the classes with at least one student from the last successful load; an empty
     * list makes a failed publish attempt trigger a reload.
     */
    protected List<ClassWrapBean> classes = new ArrayList<ClassWrapBean>();
    /**
     * Kept in step with the checkboxes by classCheckListener and cleared on every rebuild of the
     * rows.
     */
    protected ArrayList<String> selectedClassIds = new ArrayList<String>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_input_job_info;
    }

    @Override
    protected void initParams() {
        activity = this;
        // The user id sent with both the class request and the publish request comes from the
        // access key stored in UserInfoPrefs.
        userId = UserInfoPrefs.getInstance().getAccessKey();
        useFor = getIntent().getStringExtra("useFor");
        subjectId = getIntent().getIntExtra("subjectId", 0);
        subjectName = getIntent().getStringExtra("subjectName");
        paperId = getIntent().getStringExtra("paperId");
        if("h".equals(useFor)) {
            // 作业
            beginTime = DateUtils.formatNow("yyyy-MM-dd HH:mm");
            // 86,400,000 ms is 24 hours, so by default homework opens now and closes at the same
            // minute tomorrow.
            endTime = DateUtils.format(System.currentTimeMillis() + 86400000L,
                    "yyyy-MM-dd HH:mm");
            jobName = subjectName + DateUtils.formatNow("MM月dd日") + "随堂作业";
        } else {
            // 考试
            beginTime = DateUtils.format(System.currentTimeMillis() + 86400000L,
                    "yyyy-MM-dd HH:mm");
            // 90,000,000 ms is 25 hours, so the default exam window starts 24 hours from now and
            // lasts one hour.
            endTime = DateUtils.format(System.currentTimeMillis() + 90000000L,
                    "yyyy-MM-dd HH:mm");
            jobName = subjectName + DateUtils.formatNow("MM月dd日") + "考试";
        }
    }

    @Override
    protected void initView() {
        subjectLayout = (RelativeLayout)findViewById(R.id.rl_subject);
        subjectNameView = (TextView)findViewById(R.id.tv_subject_name);
        jobLayout = (RelativeLayout)findViewById(R.id.rl_job);
        jobView = (TextView)findViewById(R.id.tv_job);
        jobNameEdit = (EditText)findViewById(R.id.et_job_name);
        beginTimeLayout = (RelativeLayout)findViewById(R.id.rl_begin_time);
        beginTimeView = (TextView)findViewById(R.id.tv_begin_time);
        beginTimeLine = findViewById(R.id.line_begin_time);
        endTimeLayout = (RelativeLayout)findViewById(R.id.rl_end_time);
        endTimeView = (TextView)findViewById(R.id.tv_end_time);
        addTipView = (TextView)findViewById(R.id.tv_add);
        tipsEdit = (EditText)findViewById(R.id.et_tips);
        classesLayout = (LinearLayout)findViewById(R.id.ll_classes);
        beginTimeLayout.setOnClickListener(clickListener);
        endTimeLayout.setOnClickListener(clickListener);
        addTipView.setOnClickListener(clickListener);
        // Both registrations are undone in onDestroy; a successful publish also calls
        // finishSubActivities on the same stack.
        TeacherSubjectDataManager.getInstance().registerReceiver(activity, subjectInfoReceiver);
        ActivityStack.getInstance().addSubActivity(this);
    }

    @Override
    protected void initData() {
        TitleBarHelper.setBackButton(this);
        TitleBarHelper.setRightText(this, R.string._publish, clickListener);
        if("h".equals(useFor)) {
            // 作业
            jobView.setText(R.string.job_name);
            TitleBarHelper.setMenuTitle(this, R.string.new_add_job);
        } else {
            // 考试
            jobView.setText(R.string.exam_name);
            TitleBarHelper.setMenuTitle(this, R.string.new_add_exam);
        }
        subjectNameView.setText(subjectName);
        // A missing subjectId extra defaults to 0, which also locks the name field.
        if(subjectId <= 0) {
            jobNameEdit.setEnabled(false);
        } else {
            jobNameEdit.setEnabled(true);
        }
        jobNameEdit.setText(jobName);
        // Puts the cursor after the prefilled name; this is skipped when the name is empty.
        if(!TextUtils.isEmpty(jobName)) {
            jobNameEdit.setSelection(jobName.length());
        }
        beginTimeView.setText(beginTime);
        endTimeView.setText(endTime);
        tipsEdit.setText(tips);
    }

    @Override
    protected void loadData() {
        String userId = UserInfoPrefs.getInstance().getAccessKey();
        // Reads the access key afresh and asks for page 1 with a page size of 100; the reply is
        // handled by classesCallback.
        TeacherApi.getInstance().getTeacherClassList(activity, classesCallback, userId, subjectId, 1, 100, "v", false, true, true);
    }

    /** 点击事件 */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_begin_time:
                    FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
                    DialogDateSelector selector = DialogDateSelector.newInstance();
                    // A picked date updates both the millis and the displayed string; the string
                    // is formatted to the minute, so seconds are dropped before publish re-parses
                    // it.
                    selector.configure(0L, new DialogDateSelector.DateSelectedListener() {
                        @Override
                        public void onDateSelected(long millis) {
                            beginMillis = millis;
                            beginTime = DateUtils.format(beginMillis, "yyyy-MM-dd HH:mm");
                            beginTimeView.setText(beginTime);
                        }
                    });
                    selector.show(transaction, TAG);
                    break;
                case R.id.rl_end_time:
                    FragmentTransaction transaction1 = activity.getFragmentManager().beginTransaction();
                    DialogDateSelector selector1 = DialogDateSelector.newInstance();
                    selector1.configure(0L, new DialogDateSelector.DateSelectedListener() {
                        @Override
                        public void onDateSelected(long millis) {
                            endMillis = millis;
                            endTime = DateUtils.format(endMillis, "yyyy-MM-dd HH:mm");
                            endTimeView.setText(endTime);
                        }
                    });
                    selector1.show(transaction1, TAG);
                    break;
                case R.id.tv_add:
                    // The tips box's current text seeds the editor dialog, so edits typed directly
                    // into the box are not lost.
                    tips = tipsEdit.getText().toString();
                    CommonDialogFactory.showEditText(activity,
                            getResources().getString(R.string.edit_tips), tips,
                            100, new DialogUtil.SaveCallback() {
                        @Override
                        public void onSave(Dialog dialog, View view, String value) {
                            tips = value;
                            tipsEdit.setText(tips);
                            // Empty tips hide the box and relabel the link "add"; non-empty tips
                            // show the box and relabel it "edit".
                            if(TextUtils.isEmpty(tips)) {
                                tipsEdit.setVisibility(View.GONE);
                                addTipView.setText(getResources().getString(R.string._add));
                            } else {
                                tipsEdit.setVisibility(View.VISIBLE);
                                addTipView.setText(getResources().getString(R.string.edit));
                            }
                            dialog.dismiss();
                        }
                    }, TAG);
                    break;
                case R.id.tv_right:
                    // Checks run in a fixed order: name, begin time, end time, end not too close
                    // to now, end not before begin, then at least one class. The first failure
                    // shows a toast and returns without publishing.
                    jobName = jobNameEdit.getText().toString();
                    if(TextUtils.isEmpty(jobName)) {
                        // 请输入作业 / 考试名称
                        ToastUtil.showToast(activity, R.string.input_job_name);
                        return;
                    }
                    if(TextUtils.isEmpty(beginTime)) {
                        // 请选择开始时间
                        ToastUtil.showToast(activity, R.string.select_begin_time);
                        return;
                    }
                    if(TextUtils.isEmpty(endTime)) {
                        // 请选择结束时间
                        ToastUtil.showToast(activity, R.string.select_end_time);
                        return;
                    }
                    beginMillis = DateUtils.parse(beginTime, "yyyy-MM-dd HH:mm");
                    endMillis = DateUtils.parse(endTime, "yyyy-MM-dd HH:mm");
                    // The end must be more than 10 seconds past now: with now = T, an end of
                    // T+5000 gives T-5000 < T and is rejected. Because the times carry only
                    // minutes, an end set to the current minute is usually rejected.
                    if(endMillis - 10000L < System.currentTimeMillis()) {
                        // 结束日期时间必须大于当前时间
                        ToastUtil.showToast(activity, R.string.end_time_less_than_current_time);
                        return;
                    }
                    // Only a strictly earlier end is rejected, so equal begin and end times pass.
                    if(endMillis < beginMillis) {
                        // 结束日期时间必须大于开始日期时间
                        ToastUtil.showToast(activity, R.string.end_time_less_than_begin_time);
                        return;
                    }
                    if(selectedClassIds.isEmpty()) {
                        // 请选择班级
                        ToastUtil.showToast(activity, R.string.select_class);
                        // With no class rows at all, the class list is requested again so the
                        // teacher can pick one on the next try.
                        if(classes.isEmpty()) {
                            loadData();
                        }
                        return;
                    }
                    UmengEvents.trackPublish(activity, useFor, subjectId, "collectList");
                    // Sends the validated name, times, selected class ids, paper id and tips; the
                    // remaining arguments are fixed constants. publishCallback receives the
                    // result.
                    TeacherJobApi.getInstance().publishJob(activity, publishCallback, userId,
                            jobName, useFor, subjectId, 0L, beginMillis, endMillis,
                            0L, 0, selectedClassIds, null, paperId,
                            "", null, tips, 0);
                    break;
            }
        }
    };

    /** 班级列表接口回调 */
    ApiHandler<ResultClassesInfo> classesCallback = new ApiHandler<ResultClassesInfo>() {

        @Override
        public void onSuccess(int statusCode, ResultClassesInfo resultInfo) {
            // Clearing first means a repeated load, such as one triggered by the subject
            // broadcast, does not add duplicates.
            classes.clear();
            if(resultInfo.result.list != null) {
                ClassWrapBean classBean;
                for (int i = 0; i < resultInfo.result.list.size(); i++) {
                    classBean = resultInfo.result.list.get(i);
                    // 只保留有学生的班级
                    if(classBean.studentSum > 0) {
                        classes.add(classBean);
                    }

                }
            }
            // Rebuilding the rows also resets the selection.
            refreshClassList();
        }

        @Override
        public void onGetting() {

        }

        @Override
        public void onError(int status, ErrorInfo error) {
            // The error is handed to ErrorInfo; classes and the rows on screen are left as they
            // were.
            error.processErrorCode(activity);
        }
    };

    /**
     * 显示班级列表
     */
    public void refreshClassList() {
        // The recreated checkboxes start unchecked, so ids kept from earlier rows would be
        // published without showing as checked.
        selectedClassIds.clear();
        // The first two children of classesLayout stay in place and everything after them is
        // removed, namely the row and divider pairs from earlier calls. For example, three classes
        // leave 2 + 3 × 2 = 8 children.
        while (classesLayout.getChildCount() > 2) {
            classesLayout.removeViewAt(2);
        }
        TextView classNameView;
        CheckBox classCheckBox;
        View rowView;
        View lineView;
        for (ClassWrapBean classe : classes) {
            rowView = getLayoutInflater().inflate(R.layout.adapter_class_list_item, classesLayout, false);
            classNameView = (TextView) rowView.findViewById(R.id.tv_class_name);
            classCheckBox = (CheckBox) rowView.findViewById(R.id.cb_class);
            classNameView.setText(classe.className);
            // The class id is the checkbox's plain tag and its label is stored under the key
            // R.id.tv_class_name, so classCheckListener can find both from the button alone.
            classCheckBox.setTag(classe.classId);
            classCheckBox.setTag(R.id.tv_class_name, classNameView);
            classCheckBox.setOnCheckedChangeListener(classCheckListener);
            // The row keeps its checkbox as its tag so that a tap anywhere on the row toggles it.
            rowView.setTag(classCheckBox);
            rowView.setOnClickListener(rowClickListener);
            classesLayout.addView(rowView);
            lineView = getLayoutInflater().inflate(R.layout.view_line, classesLayout, false);
            classesLayout.addView(lineView);
        }
    }

    /** 点击班级列表行 */
    View.OnClickListener rowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CheckBox checkBox = (CheckBox) view.getTag();
            // setChecked fires classCheckListener when the state changes, so selection bookkeeping
            // lives only in that listener.
            checkBox.setChecked(!checkBox.isChecked());
        }
    };

    /** 勾选班级 */
    CompoundButton.OnCheckedChangeListener classCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            String classId = (String) compoundButton.getTag();
            TextView classNameView = (TextView) compoundButton.getTag(R.id.tv_class_name);
            // Checked classes turn blue and are added, unchecked ones turn back to the main color
            // and are removed. The listener fires only on a real change, so one box never adds its
            // id twice.
            if(isChecked) {
                classNameView.setTextColor(getResources().getColor(R.color.text_color_blue));
                selectedClassIds.add(classId);
            } else {
                classNameView.setTextColor(getResources().getColor(R.color.text_color_main));
                selectedClassIds.remove(classId);
            }
        }
    };

    protected BroadcastReceiver subjectInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // When the subject info broadcast arrives, the classes are reloaded with the same
            // subjectId from the intent.
            if(intent.getAction().equals("com.zaltano.school.teacher.subjectInfo")) {
                loadData();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the receiver and stack registrations made in initView.
        TeacherSubjectDataManager.getInstance().unregisterReceiver(activity, subjectInfoReceiver);
        ActivityStack.getInstance().removeSubActivity(this);
    }

    /** 发布作业 / 考试 */
    ApiHandler<ResultTeacherJobPublish> publishCallback = new ApiHandler<ResultTeacherJobPublish>() {
        @Override
        public void onSuccess(int statusCode, ResultTeacherJobPublish resultInfo) {
            LoadingDialogUtil.hideLoading();
            // A success response without a jobId still counts as a failure: a toast is shown and
            // the screen stays open.
            if(TextUtils.isEmpty(resultInfo.result.jobId)) {
                // 发布失败
                ToastUtil.showToast(activity, R.string.publish_fail);
            } else {
                // 发布成功
                ToastUtil.showToast(activity, R.string.publish_success);
                Intent intent = new Intent();
                // The broadcast carries useFor so receivers can tell a homework from an exam.
                intent.setAction("com.zaltano.school369.teacher.publish_paper");
                intent.putExtra("useFor", useFor);
                activity.sendBroadcast(intent);
                activity.finish();
                ActivityStack.getInstance().finishSubActivities();
            }
            // Re-enables the publish button that onGetting disabled, whichever way the response
            // went.
            TitleBarHelper.setRightClickable(activity, true);
        }

        @Override
        public void onGetting() {
            // The publish button is disabled while the request is in flight, so a second tap
            // cannot send another request.
            LoadingDialogUtil.showLoading(activity, R.string.loading);
            TitleBarHelper.setRightClickable(activity, false);
        }

        @Override
        public void onError(int status, ErrorInfo error) {
            LoadingDialogUtil.hideLoading();
            error.processErrorCode(activity);
            TitleBarHelper.setRightClickable(activity, true);
        }

        @Override
        public void onDataError() {
            // The base class handles the data error, then the publish button is re-enabled.
            super.onDataError();
            TitleBarHelper.setRightClickable(activity, true);
        }

        @Override
        public void onBadLine() {
            // The base class handles the bad-line case, then the publish button is re-enabled, as
            // in every other outcome.
            super.onBadLine();
            TitleBarHelper.setRightClickable(activity, true);
        }
    };
}
