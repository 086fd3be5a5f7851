/*
 * Read-only preview of a job's paper for correction statistics. It jumps to the question index
 * passed in, has no submission and always requests the question list with a student uid of 0.
 */
package com.zaltano.school369.teacher.ui.paper;

import api.TeacherJobApi;

import com.zaltano.school369.teacher.R;

import java.util.List;

/**
 * 老师批改统计试卷预览
 */

public class TeacherStatisticsPaperActivity extends LazyloadPaperActivity {
    @Override
    protected void initParams() {
        // Assigned before the parent's initParams runs, so it is already set during that call.
        moudleName = "PT_TEACHER_STATISTICS";
        super.initParams();
        mStudentUid = 0;
        // Page to open first. It defaults to 0 when the extra is missing.
        mJumpIndex = getIntent().getIntExtra("questionIndex",0);
        mQuestionStatisticsList = (List) getIntent().getSerializableExtra("questionStatisticsList");
        isPopAnswerCard = false;
    }

    @Override
    public void submitPaper(boolean isTimeOut) {

    }

    @Override
    protected void startSubmitPaperTread() {

    }
    @Override
    public void initNetData(int msg) {
        loadingHandler.sendEmptyMessage(R.id.doGetting);
        // Uses the job, paper and use-for values prepared by the parent, together with the student
        // uid of 0 set in initParams.
        TeacherJobApi.getInstance().getJobQuestionList(mContext, netHandler, mSessionId, mJobId, mPaperId,mUseFor, mStudentUid, 10009);
    }

}
