/*
 * Shows the questions a teacher picked for a job as a paper and lets the teacher replace, delete
 * or confirm them. The questions arrive in the intent and are edited in place in mQuestionList.
 * Deletes and replacements are mirrored into the application-wide selection from
 * SchoolTeacherApplication. Confirm turns the list into question ids plus a per-type template on a
 * PublishJobBean and opens the score-setting screen. Every onStop sends the current question ids
 * to modifyTempQuestions.
 */
package com.zaltano.school369.teacher.ui.paper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.teacher.ui.PaperIntents;
import app.ui.click.DebouncedClickListener;
import app.util.ActivityStack;
import app.util.ToastUtil;

import api.ApiHandler;
import api.TeacherJobApi;

import com.zaltano.acc369common.localbean.LocalVerticalPaperBean;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.bean.ExamResultInfo;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.model.bean.TemplateInfo;
import com.zaltano.acc369common.model.reqbean.PublishJobBean;
import com.zaltano.acc369common.ui.paper.PaperUtil;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.SchoolTeacherApplication;
import com.zaltano.school369.teacher.ui.job.PublishJobSetQuestionTypeScoreActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 老师提布置作业时点找题页面
 */
public class TeacherPickPaperActivity extends LazyloadPaperActivity {

    private static final String TAG = TeacherPickPaperActivity.class.getSimpleName();

    /**
     * Job request carried to the score screen: taken from the "publishJobBean" extra, or built
     * fresh in initParams from the use, class ids and subject.
     */
    private PublishJobBean mPbj;

    private ArrayList<String> mClassIds;

    /**
     * Application-level selection keyed by questionId; a delete here removes the matching entry so
     * the shared selection keeps matching mQuestionList.
     */
    private Map<String, Question> mChosedQuestionMap;

    @Override
    protected void initParams() {
        super.initParams();
        mTitleName = getString(R.string.paper_preview);
        // The list read here is the one that delete and replace later edit in place.
        mQuestionList = (List<Question>) getIntent().getSerializableExtra("questionList");
        mClassIds = getIntent().getStringArrayListExtra("classIds");

        mPbj = getIntent().getParcelableExtra("publishJobBean");
        // Without an incoming bean, a new one is seeded with the values already held by this
        // screen; paper id and template stay unset until later steps.
        if (mPbj == null) {
            mPbj = new PublishJobBean();
            mPbj.setUseFor(mUseFor);
            mPbj.setClassIds(mClassIds);
            mPbj.setSubjectId(mSubjectId);
        }
        //构建目录，初始化Question的所属目录
        if (!CollectionUtil.isEmpty(mQuestionList)) {
            // The wrapper's questions field holds the same list object as mQuestionList, so later
            // rebuilds after delete or replace see the edited list.
            mResultInfo = new ExamResultInfo();
            mResultInfo.result = new ExamResultInfo.Result();
            mResultInfo.result.questions = mQuestionList;
            PaperUtil.buildCata(mResultInfo, mSubjectId);
            PaperUtil.buildQuestion(mQuestionList);
        }
        //老师找题没有答题卡
        isPopAnswerCard = false;
        mChosedQuestionMap = SchoolTeacherApplication.getQuestions();

    }

    @Override
    protected void setViewInfo() {
        // Registered before the superclass sets up views; onDestroy removes it again.
        ActivityStack.getInstance().addSubActivity(this);
        super.setViewInfo();
        if (mLlBottomButton != null) {
            mLlBottomButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initNetData(int initPager) {
        // With no paper id the passed-in questions are only formatted locally; otherwise the job's
        // questions are requested with mPbj's job and paper ids, and netHandler gets request code
        // 10009.
        if (TextUtils.isEmpty(mPaperId)) {
            formatQuestionData();
        } else {
            TeacherJobApi.getInstance().getJobQuestionList(mContext, netHandler, mSessionId, mPbj.jobId, mPbj.getPaperId(), mPbj.getUseFor(), -1L, 10009);
        }
    }

    @Override
    public void submitPaper(boolean isCheck) {
    }

    @Override
    protected void startSubmitPaperTread() {

    }

    @Override
    protected void setClickListener() {
        super.setClickListener();
        if (mTvConfirm != null) {
            mTvReplace.setOnClickListener(mPickClickListener);
            mTvDeleteQuestion.setOnClickListener(mPickClickListener);
            mTvConfirm.setOnClickListener(mPickClickListener);

        }
    }

    /**
     * Debounced handler for the replace, delete and confirm buttons; each works on the question at
     * currIndex or on the whole list.
     */
    DebouncedClickListener mPickClickListener = new DebouncedClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.tv_replace:
                    // The replace screen is opened in replace mode with the current question's
                    // chapter section ids, chapter and type, so candidates match it; the chosen
                    // question comes back through onActivityResult.
                    Question q = mQuestionList.get(currIndex);
                    LocalVerticalPaperBean paperBean = new LocalVerticalPaperBean();
                    paperBean.setSubjectId(mSubjectId);
                    paperBean.setTitle(mContext.getResources().getString(R.string.replace_question));
                    paperBean.setPaperName(mPaperName);
                    paperBean.setSubjectName(mPaperName);
                    paperBean.setShowAnalysis(true);
                    paperBean.setUseFor(mUseFor);
                    paperBean.setKnowledgeIdList((ArrayList) q.chapterSectionIds);
                    paperBean.setClassIds(null);
                    paperBean.setChapterSection(q.examChapter);
                    paperBean.setReplace(true);
                    paperBean.questionType = q.questionType;
                    PaperIntents.startVerticalPaper(mContext, paperBean, 0);
                    break;
                case R.id.tv_delete_question:
                    if (mQuestionList.size() == 0) {

                    } else {

                        // Removes from both the list and the shared map. Index clamp example: five
                        // questions, currIndex 4 deleted, size becomes 4, 4 >= 3 so currIndex
                        // becomes 3; with currIndex 2 deleted it stays 2 and now shows the
                        // following question.
                        Question deleteQuestion = mQuestionList.remove(currIndex);
                        mChosedQuestionMap.remove(deleteQuestion.questionId);
                        if (mQuestionList.size() == 0) {
                            // Deleting the last question closes the screen.
                            mContext.finish();
                        } else {
                            if (currIndex >= mQuestionList.size() - 1) {
                                currIndex = mQuestionList.size() - 1;
                            }
                            if (currIndex < 0) {
                                currIndex = 0;
                            }
                            // Catalogue and question info are rebuilt from the shortened list
                            // before the pager refreshes.
                            PaperUtil.buildCata(mResultInfo, mSubjectId);
                            PaperUtil.buildQuestion(mQuestionList);
                            mPagerAdapter.notifyDataSetChanged();
                            // Clearing the template makes the next confirm recount question types
                            // from the remaining questions.
                            mPbj.setTemplate(null);
                        }
                    }
                    break;
                case R.id.tv_confirm:
                    if (CollectionUtil.isEmpty(mQuestionList)) {
                        ToastUtil.showToast(mContext, R.string.no_pick_questions);
                    } else {
                        // Ids keep paper order, while the template counts questions per type; for
                        // types A, A, B the map holds A with 2 and B with 1. Because it is a
                        // HashMap, the template's order need not follow the paper.
                        List<String> questionIds = new ArrayList<String>();
                        Map<String, TemplateInfo> temInfoMap = new HashMap<>();
                        for (int i = 0; i < mQuestionList.size(); i++) {
                            Question question = mQuestionList.get(i);
                            questionIds.add(question.questionId);
                            //统计答题卡信息
                            if (temInfoMap.containsKey(question.questionType)) {
                                temInfoMap.get(question.questionType).count = temInfoMap.get(question.questionType).count + 1;
                            } else {
                                temInfoMap.put(question.questionType, new TemplateInfo(question.questionType, 1));
                            }
                        }
                        Intent intent = new Intent(mContext, PublishJobSetQuestionTypeScoreActivity.class);
                        mPbj.setQuestionIds(questionIds);
                        // A template that was already set, for example one copied back from the
                        // score screen, is kept; counts are generated only when none exists.
                        if (CollectionUtil.isEmpty(mPbj.getTemplate())) {
                            //模板为空时按题型统计生成
                            mPbj.setTemplate(new ArrayList<>(temInfoMap.values()));
                        }
                        intent.putExtra("publishJobBean", mPbj);
                        mContext.startActivityForResult(intent, 111);
                    }
                    break;
            }
        }
    };

    /**
     * Receives the modifyTempQuestions response sent by saveData; none of its callbacks acts on
     * it.
     */
    ApiHandler<ExamResultInfo> mSaveNetHandler = new ApiHandler<ExamResultInfo>() {

        @Override
        public void onGetting() {

        }

        @Override
        public void onError(int requestCode, ErrorInfo error) {

        }

        @Override
        public void onSuccess(int requestCode, ExamResultInfo obj) {

        }

    };

    @Override
    protected void onStop() {
        super.onStop();
        AspLog.e(TAG, " onStop...");
        // Runs on every stop, including when the replace or score screen is opened on top.
        saveData();
    }

    /**
     * Sends the ids in current order; when the list is null or empty no request is made.
     */
    protected void saveData() {
        List<String> questionIds = new ArrayList<String>();
        if (!CollectionUtil.isEmpty(mQuestionList)) {
            for (Question question : mQuestionList) {
                questionIds.add(question.questionId);

            }
            TeacherJobApi.getInstance().modifyTempQuestions(mContext, mSaveNetHandler, mSessionId, mSubjectId, questionIds, 0);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code.
        switch (resultCode) {
            case 209:
                // Result 209 carries the replacement under "question". The original is swapped in
                // the application store. It is then removed and the new one is inserted at
                // currIndex, so the paper position is kept. Catalogue, numbering and question
                // infos are rebuilt before the pager refreshes.
                Question originQuestion = mQuestionList.get(currIndex);
                Question newQuestion = null;
                if (data != null) {
                    newQuestion = (Question) data.getSerializableExtra("question");
                }
                if (newQuestion != null) {
                    SchoolTeacherApplication.replaceQuestion(originQuestion, newQuestion);
                    mQuestionList.remove(originQuestion);
                    mQuestionList.add(currIndex, newQuestion);
                    PaperUtil.buildCata(mResultInfo, mSubjectId);
                    PaperUtil.buildQuestion(mQuestionList);
                    PaperUtil.rebuildInfos(mQuestionList);
                    mPagerAdapter.notifyDataSetChanged();
                }
                break;
            case 210:
                // Result 210 copies the job name and template back, so the next confirm reuses
                // this template instead of recounting.
                PublishJobBean bean = data.getParcelableExtra("publishJobBean");
                if (bean != null) {
                    mPbj.setJobName(bean.getJobName());
                    mPbj.setTemplate(bean.getTemplate());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeSubActivity(this);
    }
}
