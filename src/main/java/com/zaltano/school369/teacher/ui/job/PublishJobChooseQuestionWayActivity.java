/*
 * Middle step of publishing a job or exam. It reads the PublishJobBean stored under "pjb" to fill
 * subject and purpose, and titles the toolbar from them. It then offers three ways on. ll_one goes
 * to question-source choice and ll_three to paper choice, both forwarding the same extras. ll_two
 * first fetches a temporary question list, parks it in SchoolTeacherApplication and only then
 * opens the chapter picker. The screen joins ActivityStack in initView and leaves it in onDestroy.
 */
package com.zaltano.school369.teacher.ui.job;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.dao.UserInfoPrefs;
import app.util.ActivityStack;

import api.ApiHandler;
import api.TeacherJobApi;

import app.databinding.ToolbarBinding;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.ExamResultInfo;
import com.zaltano.acc369common.model.reqbean.PublishJobBean;
import com.zaltano.acc369common.ui.bar.ToolBarTop;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.SchoolTeacherApplication;

import databinding2.ChooseQuestionWayBinding;

public class PublishJobChooseQuestionWayActivity extends YsDataBindingActivity<ChooseQuestionWayBinding> {
    protected ToolBarTop toolBar;
    /**
     * Stays 0, and useFor and subjectName stay null, when no extras or no "pjb" bean were passed.
     */
    int subjectId;
    String useFor;
    protected String subjectName;
    Bundle extras;
    protected PublishJobBean publishJobBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_question_way;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.view_toolbar;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        extras = getIntent().getExtras();
        if (extras != null) {
            publishJobBean = extras.getParcelable("pjb");
        }
        if (publishJobBean != null) {
            subjectId = publishJobBean.getSubjectId();
            useFor = publishJobBean.getUseFor();
            subjectName = publishJobBean.getSubjectName();
        }
    }

    @Override
    protected void initView() {
        toolBar = ((ToolbarBinding) getTopbarViewBinding()).toolBar;
        toolBar.setLeftBack(mActivity);
        // Title rule: a non-empty subject name wins; otherwise useFor "h" gives the job title and
        // any other value, null included, gives the exam title.
        if (TextUtils.isEmpty(subjectName)) {
            if ("h".equals(useFor)) {
                toolBar.setTitle(R.string.new_add_job);
            } else {
                toolBar.setTitle(R.string.new_add_exam);
            }
        } else {
            toolBar.setTitle(subjectName);
        }
        // One listener is bound through the data-binding layout and tells the three choices apart
        // by view id.
        getContentViewBinding().setClickListener(wayClickListener);
        ActivityStack.getInstance().addSubActivity(this);
    }

    View.OnClickListener wayClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_one:
                    Intent intent = new Intent();
                    intent.setClass(PublishJobChooseQuestionWayActivity.this, PublishJobChooseQuestionSourceActivity.class);
                    intent.putExtras(extras);
                    startActivity(intent);
                    break;
                case R.id.ll_two:
                    // The request is asynchronous; navigation for this choice happens later in
                    // examResultCallback.handleExamResult, not here.
                    TeacherJobApi.getInstance().getTempQuestionList(mActivity, examResultCallback, UserInfoPrefs.getInstance().getAccessKey(), subjectId, false, 0);
                    break;
                case R.id.ll_three:
                    Intent intent2 = new Intent();
                    intent2.setClass(PublishJobChooseQuestionWayActivity.this, PublishJobChoosePaperFragmentActivity.class);
                    intent2.putExtras(extras);
                    startActivity(intent2);
                    break;
            }
        }
    };
    /**
     * Declared with a raw ApiHandler, so onSuccess receives a ModelInfo and casts it to
     * ExamResultInfo itself.
     */
    ApiHandler<ExamResultInfo> examResultCallback = new ApiHandler() {


        @Override
        public void onSuccess(int requestCode, ModelInfo modelInfo) {
            handleExamResult(requestCode, (ExamResultInfo) modelInfo);
        }

        @Override
        public void onGetting() {
            // A loading view is shown while the request runs; both the success and the error path
            // close it.
            showLoadingView(R.string.loading);
        }

        @Override
        public void onError(int requestCode, ErrorInfo errorInfo) {
            closeLoadingView();
            // The error is handed to ErrorInfo to report, and the user stays on this screen.
            errorInfo.processErrorCode(mActivity);
        }

        // Navigation happens whether or not the response carried a result. Questions are stored in
        // the application only when result is non-null, so the next screen may find an earlier
        // list.
        public void handleExamResult(int requestCode, ExamResultInfo data) {
            closeLoadingView();
            if (data.result != null) {
                SchoolTeacherApplication.setQuestions(((ExamResultInfo.Result) data.result).questions);
            }
            Intent intent = new Intent();
            intent.setClass(PublishJobChooseQuestionWayActivity.this, PublishJobPickChapterListActivity.class);
            // Publish type "0" is set on the bean read from the extras before those extras are
            // forwarded; this path needs publishJobBean to have been loaded in initParams.
            publishJobBean.setPublishType("0");
            intent.putExtras(extras);
            startActivity(intent);
        }
    };

    @Override
    protected void loadData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeSubActivity(this);
    }
}
