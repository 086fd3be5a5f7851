/*
 * Teacher's read-only view of one job paper: it reads a student uid from the intent (0 when
 * absent), loads that job's question list, and makes both submit hooks do nothing.
 */
package com.zaltano.school369.teacher.ui.paper;

import api.TeacherJobApi;

import com.zaltano.school369.teacher.R;

public class TeacherLookPaperActivity extends LazyloadPaperActivity {
	@Override
	protected void initParams() {
		// Set before super.initParams(), so the module name is already in place when the base
		// setup runs.
		moudleName = "PT_TEACHER_LOOK";
		super.initParams();
		mStudentUid = getIntent().getLongExtra("studentUid", 0L);
	}

	@Override
	public void initNetData(int startNo) {
		loadingHandler.sendEmptyMessage(R.id.doGetting);
		TeacherJobApi.getInstance().getJobQuestionList(mContext, netHandler, mSessionId, mJobId, mPaperId, mUseFor,mStudentUid, 10009);
	}

	@Override
	public void submitPaper(final boolean doAutoExit) {
		
	}

	@Override
	protected void startSubmitPaperTread() {
	}
}
