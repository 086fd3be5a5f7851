/*
 * Shows a collected paper's details once a teacher chooses to publish it. The paper id comes from
 * the intent, and its questions load through lookExamQuestionList. The top bar hides analysis and
 * replacement and shows paper settings and publish. Publish requires a positive subject id, then
 * opens the job input screen with use, subject and paper details.
 */
package com.zaltano.school369.teacher.ui.paper;

import android.content.Intent;
import android.view.View;

import app.util.ActivityStack;
import app.util.ToastUtil;

import api.ExamApi;

import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.job.PublishJobFromCollectPaperInputInfoActivity;

/**
 * 老师点击发布后的试卷详情页面
 */

public class TeacherPublishFromCollectPaperActivity extends LazyloadPaperActivity {
    protected String mSubjectName;


    @Override
    protected void initParams() {
        moudleName = "PT_TEACHER_PUBLISH_FROM_COLLECT";
        super.initParams();

        // Paper and subject name come from plain extras read after the superclass's initParams.
        mPaperId = getIntent().getStringExtra("paperId");
        mSubjectName = getIntent().getStringExtra("subjectName");
        ActivityStack.getInstance().addSubActivity(this);
    }

    @Override
    protected void setTopbarInfo() {
        super.setTopbarInfo();
        mLlTopbarAnalysis.setVisibility(View.GONE);
        mLlPaperSetting.setVisibility(View.VISIBLE);
        // The replace row is checked for null, unlike the other top bar views.
        if (mLlReplaceQuestion != null) {
            mLlReplaceQuestion.setVisibility(View.GONE);
        }
        mLlPublish.setVisibility(View.VISIBLE);
    }



    @Override
    protected void initView() {
        super.initView();

    }


    @Override
    protected void setClickListener() {
        super.setClickListener();
        mLlPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A subject id of zero or below stops publishing with a toast.
                if(mSubjectId<=0){
                    ToastUtil.showToast(mContext,R.string.unknow_subject);
                }else {
                    Intent intent = new Intent(TeacherPublishFromCollectPaperActivity.this, PublishJobFromCollectPaperInputInfoActivity.class);
                    intent.putExtra("useFor", mUseFor);
                    intent.putExtra("subjectId", mSubjectId);
                    intent.putExtra("subjectName", mSubjectName);
                    intent.putExtra("paperId", mPaperId);
                    // Started without a result, so nothing from the input screen flows back here.
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initNetData(int initPager) {
        loadingHandler.sendEmptyMessage(R.id.doGetting);
        // Same loading sequence and request code 10009 as the collect-paper publish screen.
        ExamApi.getInstance().lookExamQuestionList(mContext, netHandler, mSessionId, mPaperId, mSubjectId, true, 10009);
    }

    @Override
    public void submitPaper(boolean isCheck) {
    }

    @Override
    protected void startSubmitPaperTread() {
    }
}
