/*
 * Shows the details of one timetable lesson passed in through the launching Intent and offers
 * three actions: attendance, publishing homework or an exam, and jumping to the lesson's teaching
 * class on the main screen. initParams builds a minimal TeachingClassBean from the lesson, and
 * attendance uses that bean as it is. The publish rows first record the job kind in jobType and
 * then fetch the full class. classInfoCallback replaces teachingClass with the fetched class and
 * only then calls openPublishJob, which reads jobType.
 */
package com.zaltano.school369.teacher.ui.curriculumTable;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import api.ApiHandler;
import api.TeachingClassApi;
import app.dao.UserInfoPrefs;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.CurriculumTableBean;
import com.zaltano.acc369common.model.bean.ResultClass;
import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.DateUtils;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.attendance.AttendanceActivity;
import com.zaltano.school369.teacher.ui.job.PublishJobChooseSubjectListActivity;

import databinding2.ActivityLessonInfoBinding;

import ui.TitleBarHelper;

public class LessonInfoActivity extends YsDataBindingActivity<ActivityLessonInfoBinding> implements View.OnClickListener {
    /**
     * Set once in initParams from the "tableBean" extra. The Intent must carry it, because its id
     * and name are read from it straight away.
     */
    protected CurriculumTableBean curriculumTable;
    /**
     * Holds only an id and a name until a publish request succeeds. After that it is the class
     * returned by the server, and later actions pass that object on.
     */
    protected TeachingClassBean teachingClass;
    /**
     * Read from the "showNew" extra, which defaults to false when absent; it decides whether
     * newMark is visible.
     */
    private boolean showNew;

    /**
     * Stays at -1 until a publish row is tapped. The value 2 means homework and 3 means an exam;
     * openPublishJob ignores any other value.
     */
    protected int jobType = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_lesson_info;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected void initParams(Bundle parms) {
        mActivity = this;

        curriculumTable = (CurriculumTableBean) getIntent().getSerializableExtra("tableBean");
        teachingClass = new TeachingClassBean();
        teachingClass.teachingClassId = curriculumTable.teacherClassId;
        teachingClass.teachingClassName = curriculumTable.teachingClassName;

        showNew = getIntent().getBooleanExtra("showNew", false);

        getContentViewBinding().setTableBean(curriculumTable);

        String startTime = DateUtils.format(curriculumTable.getCycleStartTime(), "yyyy-MM-dd");
        String endTime = DateUtils.format(curriculumTable.getCycleEndTime(), "yyyy-MM-dd");

        // Both ends are formatted to day precision, so a lesson whose cycle starts and ends on the
        // same day shows just the two equal dates. A longer cycle also gets the weekday label from
        // getWeekDay appended in parentheses.
        if (startTime.equals(endTime)) {
            getContentViewBinding().setDateRange(startTime + " ~ " + endTime);
        } else {
            getContentViewBinding().setDateRange(startTime + " ~ " + endTime + String.format(" (每周%s)", DateUtils.getWeekDayName(curriculumTable.getWeekDay())));
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        TitleBarHelper.setBackButton(LessonInfoActivity.this);
        TitleBarHelper.setMenuTitle(LessonInfoActivity.this, "课程详情");
        TitleBarHelper.setRightText(LessonInfoActivity.this, R.string.enter_teaching_class, switchClassListener);

        getContentViewBinding().setClickListener(LessonInfoActivity.this);
        // The publish rows get this activity as their listener directly, in addition to the
        // listener set through the binding.
        findViewById(R.id.rl_publish_homework).setOnClickListener(LessonInfoActivity.this);
        findViewById(R.id.rl_publish_exam).setOnClickListener(LessonInfoActivity.this);

        getContentViewBinding().newMark.setVisibility(showNew ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_attendance:
                Intent attendance = new Intent(LessonInfoActivity.this, AttendanceActivity.class);
                attendance.putExtra("classBean", teachingClass);
                startActivity(attendance);
                break;
            case R.id.rl_publish_homework:
            case R.id.rl_publish_exam:
                // The job kind is chosen first; the class is then fetched for the publish screen.
                jobType = v.getId() == R.id.rl_publish_homework ? 2 : 3;
                TeachingClassApi.getInstance().getTeachingClass(mActivity, classInfoCallback,
                        UserInfoPrefs.getInstance().getAccessKey(), teachingClass.teachingClassId);
                break;
        }
    }

    /**
     * Action for the right-hand title bar text. It sends two broadcasts in order, first the module
     * switch and then the class switch carrying teachingClassId, and then closes this screen.
     */
    View.OnClickListener switchClassListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            //进入教学班会切换到教学班界面
            Intent intent0 = new Intent("com.zaltano.appcommon.switch_module_for_main_activity");
            BroadcastUtil.sendBroadcast(intent0);

            //跳往教学班车道教学班详情
            Intent intent = new Intent("com.zaltano.appcommon.switch_class_for_main_activity");
            intent.putExtra("teachingClassId", teachingClass.teachingClassId);
            BroadcastUtil.sendBroadcast(intent);

            LessonInfoActivity.this.finish();
        }
    };

    /**
     * Opens the publish flow (subject, questions, scores, details) for the current class; type 2
     * passes useFor "h", type 3 passes "e", and any other value does nothing.
     */
    private void openPublishJob() {
        switch (jobType) {
            case 2: {
                Intent intent = new Intent(mActivity, PublishJobChooseSubjectListActivity.class);
                intent.putExtra("useFor", "h");
                intent.putExtra("classBean", teachingClass);
                startActivity(intent);
                // Called right after startActivity so that the slide animation applies to that
                // transition.
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
            break;
            case 3: {
                Intent intent = new Intent(mActivity, PublishJobChooseSubjectListActivity.class);
                intent.putExtra("useFor", "e");
                intent.putExtra("classBean", teachingClass);
                startActivity(intent);
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
            break;
        }
    }

    /**
     * Drives the loading view around the class request: onGetting shows it, and onError, onResult
     * and onBadLine each close it.
     */
    protected ApiHandler<ResultClass> classInfoCallback = new ApiHandler<ResultClass>() {

        @Override
        public void onSuccess(int callbackCode, ResultClass modelInfo) {
            onResult(callbackCode, (ResultClass) modelInfo);
        }

        @Override
        public void onGetting() {
            LessonInfoActivity.this.showLoadingView(R.string.loading);
        }

        public void onError(int callbackCode, ErrorInfo errorInfo) {
            LessonInfoActivity.this.closeLoadingView();
            errorInfo.processErrorCode(mActivity);
        }

        public void onResult(int callbackCode, ResultClass modelInfo) {
            LessonInfoActivity.this.closeLoadingView();

            // From here on the fetched class replaces the two-field bean, so both the publish
            // screen and any later attendance tap receive it.
            teachingClass = modelInfo.result.classInfo;

            // Relies on onClick having set jobType before the request went out.
            openPublishJob();
        }

        @Override
        public void onBadLine() {
            super.onBadLine();
            LessonInfoActivity.this.closeLoadingView();
        }
    };

}
