/*
 * Lets a teacher build a random paper and publish it as a job. initParams() reads the template,
 * chapter, section and knowledge ids, question source, time window, classes and tips from the
 * intent. initNetData() requests a random paper, and the replace button swaps the current question
 * for a random one of the same type. submitPaper() checks the paper and the end time, then
 * publishes the question ids. While publishing, the answer card's submit button is disabled and
 * then enabled again on every outcome. A successful publish is broadcast before this screen and
 * its sub-activities close.
 */
package com.zaltano.school369.teacher.ui.paper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.util.LoadingDialogUtil;
import app.util.ActivityStack;
import app.util.ToastUtil;

import api.ApiHandler;
import api.TeacherJobApi;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.bean.ExamResultInfo;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.model.bean.ResultTeacherJobPublish;
import com.zaltano.acc369common.open.umeng.UmengEvents;
import com.zaltano.acc369common.ui.paper.PaperUtil;
import com.zaltano.school369.teacher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TeacherPaperActivity extends LazyloadPaperActivity {
    protected String mPaperTemplateId;
    protected List<Integer> mChapterIdList;
    protected List<Integer> mSectionIdList;
    protected List<Integer> mKnowledgeIdList;
    protected String mQuestionSource;
    protected long mBeginTime;
    protected long mEndTime;
    protected List<String> mClassIdList;
    protected String mTips;
    /**
     * Sent as the last publishJob argument; nothing in this class changes it from 0.
     */
    protected int reviewSubjectiveQuestion = 0;

    @Override
    protected void initParams() {
        moudleName = "PT_TEACHER";
        super.initParams();
        mPaperTemplateId = getIntent().getStringExtra("paperTemplateId");
        // These list extras are null when the intent lacks them; mKnowledgeIdList goes to the API
        // as it is.
        mChapterIdList = getIntent().getIntegerArrayListExtra("chapterIdList");
        mSectionIdList = getIntent().getIntegerArrayListExtra("sectionIdList");
        mKnowledgeIdList = getIntent().getIntegerArrayListExtra("knowledgeIdList");
        mQuestionSource = getIntent().getStringExtra("questionSource");
        // Both times default to 0; with an end time of 0, submitPaper() always refuses to publish.
        mBeginTime = getIntent().getLongExtra("beginTime", 0L);
        mEndTime = getIntent().getLongExtra("endTime", 0L);
        mClassIdList = getIntent().getStringArrayListExtra("classIdList");
        mTips = getIntent().getStringExtra("tips");
    }

    @Override
    protected void setTopbarInfo() {
        super.setTopbarInfo();
        mLlTopbarAnalysis.setVisibility(View.GONE);
        mLlPaperSetting.setVisibility(View.GONE);
        if (mLlReplaceQuestion!=null) {
            mLlReplaceQuestion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setClickListener() {
        super.setClickListener();
        mLlReplaceQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests one random question of the current question's type, none of the
                // paper's, to take its place.
                List<String> exceptIds = new ArrayList<String>();
                for (Question q : mQuestionList) {
                    exceptIds.add(q.questionId);
                }
                // exceptIds includes the question being replaced, so the same question cannot come
                // back; only one question is asked for.
                TeacherJobApi.getInstance().getRandomQuestions(mContext, replaceQuestionHandler,
                        mSessionId, mSubjectId,
                        mQuestionList.get(currIndex).questionType, 1, mKnowledgeIdList, 0, -1,
                        mQuestionSource, exceptIds, 0);
            }
        });
    }

    /**
     * Disables the submit button when the request starts and enables it again on error, success,
     * bad line and data error, so a second publish cannot start mid-request.
     */
    ApiHandler< ResultTeacherJobPublish> publishNetHandler = new ApiHandler< ResultTeacherJobPublish>() {
        @Override
        public void onGetting() {
            LoadingDialogUtil.showLoading(mContext,R.string.loading);
            mAnswersCard.setSubmitButtonClickable(false);
        }

        @Override
        public void onError(int errorCode, ErrorInfo errorInfo) {
            LoadingDialogUtil.hideLoading();
            errorInfo.processErrorCode(mContext);
            mAnswersCard.setSubmitButtonClickable(true);
        }

        @Override
        public void onSuccess(int method, ResultTeacherJobPublish resultInfo) {
            LoadingDialogUtil.hideLoading();
            // A response without a jobId counts as a failure even though the request itself
            // succeeded.
            if (TextUtils.isEmpty(resultInfo.result.jobId)){
                ToastUtil.showToast(mContext,R.string.publish_fail);
            } else {
                ToastUtil.showToast(mContext,R.string.publish_success);
                // The broadcast carries useFor so listening screens can react before this screen
                // and its sub-activities are finished.
                Intent intent = new Intent();
                intent.setAction("com.zaltano.school369.teacher.publish_paper");
                intent.putExtra("useFor",mUseFor);
                mContext.sendBroadcast(intent);
                mContext.finish();
                ActivityStack.getInstance().finishSubActivities();
            }
            mAnswersCard.setSubmitButtonClickable(true);
        }

        @Override
        public void onBadLine() {
            super.onBadLine();
            mAnswersCard.setSubmitButtonClickable(true);
        }

        @Override
        public void onDataError() {
            super.onDataError();
            mAnswersCard.setSubmitButtonClickable(true);
        }
    };

    ApiHandler<ExamResultInfo> replaceQuestionHandler = new ApiHandler<ExamResultInfo>() {
        @Override
        public void onGetting() {
            LoadingDialogUtil.showLoading(mContext,R.string.loading);
        }

        @Override
        public void onError(int errorCode, ErrorInfo errorInfo) {
            LoadingDialogUtil.hideLoading();
            errorInfo.processErrorCode(mContext);
        }

        @Override
        public void onSuccess(int method, ExamResultInfo resultInfo) {
            LoadingDialogUtil.hideLoading();
            // An empty or missing result leaves the paper untouched.
            if (resultInfo.result == null || resultInfo.result.questions == null || resultInfo.result.questions.size() <= 0) {
                ToastUtil.showToast(mContext,R.string.data_error);
                return;
            }
            hideVideoExplain();
            // Replaces in place and renumbers so the question keeps its position and points, swaps
            // its id in the paper's catalog, then rebuilds paper info and refreshes the pager.
            Question replaced = mQuestionList.remove(currIndex);
            mQuestionList.add(currIndex,resultInfo.result.questions.get(0));
            // Only the first returned question is used; for example, replacing index 2 gives
            // questionNo 3 and keeps the old question's score, such as 5.
            mQuestionList.get(currIndex).questionNo = currIndex + 1;
            mQuestionList.get(currIndex).questionScore = replaced.questionScore;
            for (ExamResultInfo.CatalogsBean catalog : mResultInfo.result.cataLogs) {
                // replaceAll swaps every occurrence of the old id in each catalog's id list.
                Collections.replaceAll(catalog.ids, replaced.questionId, mQuestionList.get(currIndex).questionId);
            }
            // Paper info is rebuilt from the updated list before the adapter is told to redraw the
            // pages.
            PaperUtil.rebuildInfos(mQuestionList);
            PaperUtil.buildQuestion(mQuestionList);
            mPagerAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void initNetData(int startNo) {
        loadingHandler.sendEmptyMessage(R.id.doGetting);
        TeacherJobApi.getInstance().getRandomPaper(mContext, netHandler, mSessionId, mSubjectId, mPaperTemplateId, null, mKnowledgeIdList, 0, -1, mQuestionSource, 10009);
    }

    @Override
    public void submitPaper(final boolean doAutoExit) {
        List<String> questionIds = new ArrayList<String>();
        // Ids are sent in list order, so the published paper keeps the on-screen order, including
        // replacements.
        if (mQuestionList != null && mQuestionList.size() > 0) {
            for (int i = 0; i < mQuestionList.size(); i++) {
                questionIds.add(mQuestionList.get(i).questionId);
            }
        }
        if (questionIds.isEmpty()) {
            ToastUtil.showToast(mContext, R.string.question_empty);
            return;
        }
        // The end time must be at least 10 seconds in the future; an end time 5000 ms from now
        // fails, since now−5000 is less than now.
        if (mEndTime-10000 < System.currentTimeMillis()){
            ToastUtil.showToast(mContext, R.string.end_time_less_than_current_time);
            return;
        }
        // The tracking event is recorded before the publish request starts, whatever its outcome.
        UmengEvents.trackPublish(mContext,mUseFor,mSubjectId,"random");
        // Publishes with the paper name, time window, target classes, template id, ordered
        // question ids, tips and the subjective-review flag.
        TeacherJobApi.getInstance().publishJob(mContext,publishNetHandler,
                mSessionId,
                mPaperName,
                mUseFor,
                mSubjectId,
                0L,
                mBeginTime,
                mEndTime,
                0L,
                0,
                mClassIdList,null,"",mPaperTemplateId,questionIds,mTips,reviewSubjectiveQuestion);
    }

    @Override
    protected void startSubmitPaperTread() {

    }
}
