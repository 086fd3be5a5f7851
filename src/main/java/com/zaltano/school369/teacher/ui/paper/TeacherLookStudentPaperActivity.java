/*
 * Opens one student's paper on a job and loads its question list through the teacher job API. The
 * student uid defaults to 0 when the intent lacks it, and submitting does nothing here.
 */
package com.zaltano.school369.teacher.ui.paper;

import api.TeacherJobApi;

import com.zaltano.school369.teacher.R;

/**
 * One student's paper; the annotation state comes with the paper, canAnnotation defaults to false.
 */
public class TeacherLookStudentPaperActivity extends LazyloadPaperActivity {

    @Override
    protected void initParams() {
        // Assigned before super.initParams() runs, so it is set during the base setup.
        moudleName = "PT_TEACHER_LOOK_STUDENT";
        super.initParams();
        mStudentUid = getIntent().getLongExtra("studentUid",0L);
        mCanAnnotation = getIntent().getBooleanExtra("canAnnotation",false);
    }

    @Override
    public void submitPaper(boolean flag) {

    }

    @Override
    protected void startSubmitPaperTread() {

    }


    @Override
    public void initNetData(int startNo) {
        loadingHandler.sendEmptyMessage(R.id.doGetting);

        TeacherJobApi.getInstance().getJobQuestionList(mContext, netHandler,
                mSessionId, mJobId, mPaperId, mUseFor, mStudentUid, 10009);
    }
}
