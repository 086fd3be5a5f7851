/*
 * Shows one sub-question of a composite question as a page in a pager. newInstance packs ids, the
 * parent and child question, statistics and paper state into the arguments. initParams builds the
 * analysis and annotation helpers, and initView has the question, statistics, analysis and
 * annotation parts build into the root view. setViewInfo writes the sub-question range tip and
 * sizes the annotation area, and the annotation handler re-runs that sizing whenever it gets a
 * message. createPaperQuestionObject picks the question renderer from whether the question can be
 * answered and from its type.
 */
package com.zaltano.school369.teacher.ui.paper;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.PaperStateBean;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.model.bean.QuestionStatistics;
import com.zaltano.acc369common.ui.paper.PaperQuestion;
import com.zaltano.acc369common.ui.paper.PaperUtil;
import com.zaltano.acc369common.ui.paper.question.AbstractPaperQuestion;
import com.zaltano.acc369common.ui.paper.question.FillQuestion;
import com.zaltano.acc369common.ui.paper.question.SubChoiceQuestion;
import com.zaltano.acc369common.ui.paper.question.SubjectiveQuestion;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.school369.teacher.R;

/**
 * 小题的
 */
public class ChildPaperFragment extends PaperQuestionFragment {
    private static final String TAG = "ChildPaperFragment";
    private ChildPaperAnalysis mChildPaperAnalysis;
    protected TextView mTvQuestionTips;

    /**
     * Arguments go through a Bundle so they survive fragment recreation. The question, parent,
     * statistics and state objects must therefore be Serializable, and the statistics may be null
     * when none matched.
     */
    public static Fragment newInstance(String jobId, long studentUid, Question questionParent,
                                       Question question, int index, QuestionStatistics questionStatistics, PaperStateBean paperStateBean) {
        ChildPaperFragment fragment = new ChildPaperFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("jobId", jobId);
        bundle.putLong("studentUid", studentUid);
        bundle.putSerializable("parentQuestion", questionParent);
        bundle.putSerializable("question", question);
        bundle.putSerializable("questionStatistics", questionStatistics);
        bundle.putSerializable("paperStateBean", paperStateBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.view_child_question;
    }

    @Override
    protected void initParams() {
        // The base setup runs first. The annotation helper is then built from the activity, job
        // id, student id, question and paper state fields.
        super.initParams();
        mChildPaperAnalysis = new ChildPaperAnalysis();

        mQuestionAnnotation = new PaperQuestionAnnotation(mActivity, mJobId, mStudentUid, mQuestion, mPaperStateBean);
    }

    @Override
    protected void initView(View view) {
        mTvQuestionTips = (TextView) view.findViewById(R.id.tv_question_tips);
        mScrollViewMain = (ScrollView) view.findViewById(R.id.scroll_view_main);
        mLlQuestionAnnotation = (LinearLayout) view.findViewById(R.id.ll_question_annotation_container);

        // The views are looked up first, then the helpers build their parts into the same root
        // view.
        mPaperQuestin.createQuestion(view);
        mpStatistics.createAnalysisExplain(mActivity, view, mQuestion, mQuestionStatistics, mFontSize, mPaperType);
        mPaperAnalysis.createAnalysisExplain(view, mActivity, mQuestion, mPaperStateBean, null, mQuestionStatistics);

        // A Handler made with no arguments posts to the looper of the thread that creates it, here
        // the UI thread, so the layout refresh runs there.
        mQuestionAnnotation.create(view, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 刷新批注区域布局
                setAnnotationViewInfo();
            }
        });

        // The correct rate is hidden for questions that PaperUtil does not treat as objective.
        if (!PaperUtil.isObjectiveQuestion(mQuestion)) {
            mPaperAnalysis.hideCorrectRate();
        }
    }

    @Override
    protected void setViewInfo(View view) {
        if (mTvQuestionTips != null) {
            // Example: three children numbered 5, 6 and 7 give 本题共包含3道小题（5~7题）. The range comes
            // from the first and last list entries, not from a min or max, and no tip is written
            // when the parent has no children.
            if (mParentQuestion != null && !CollectionUtil.isEmpty(mParentQuestion.childQuestions)) {
                int childSize = mParentQuestion.childQuestions.size();
                String questionTip = String.format("本题共包含%d道小题（%d~%d题）",
                        childSize,
                        mParentQuestion.childQuestions.get(0).questionNo,
                        mParentQuestion.childQuestions.get(childSize - 1).questionNo);
                mTvQuestionTips.setText(questionTip);
            }
        }

        // Runs on every view fill, so the scroll area matches the current annotation state.
        setAnnotationViewInfo();
    }

    @Override
    protected void setData() {
    }

    /**
     * Only paper type 15 changes the layout. For any other type, the scroll view keeps its layout
     * params and the annotation container keeps its visibility.
     */
    protected void setAnnotationViewInfo() {
        switch (mPaperType) {
            case 15:
                // Objective questions and questions that cannot be answered get no annotation
                // area, and the scroll view fills the parent.
                if (PaperUtil.isObjectiveQuestion(mQuestion) || !PaperUtil.canAnswer(mQuestion)) {
                    mLlQuestionAnnotation.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams noNoteLp = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    mScrollViewMain.setLayoutParams(noNoteLp);
                } else {
                    mLlQuestionAnnotation.setVisibility(View.VISIBLE);
                    // Measuring with 0 for both specs means an unspecified size, so
                    // getMeasuredHeight gives the container's natural height. That height becomes
                    // the scroll view's bottom margin, which keeps the content above the
                    // annotation area; the other margins of the fresh params are 0.
                    mLlQuestionAnnotation.measure(0, 0);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.setMargins(lp.leftMargin,
                            lp.topMargin,
                            lp.rightMargin,
                            mLlQuestionAnnotation.getMeasuredHeight());
                    mScrollViewMain.setLayoutParams(lp);
                }
                break;
        }
    }

    @Override
    protected PaperQuestion createPaperQuestionObject() {
        // A null question falls through with an empty type to the default choice renderer. A
        // non-null question with a null type would throw in the string switch.
        String questionType = "";
        if (mQuestion != null) {
            questionType = mQuestion.questionType;
        }

        AbstractPaperQuestion paperQuestion;
        // Non-objective questions that can be answered use the subjective renderer, which also
        // receives this fragment; this check takes precedence over the type switch.
        if (!PaperUtil.isObjectiveQuestion(mQuestion) && PaperUtil.canAnswer(mQuestion)) {// 解答题
            paperQuestion = new SubjectiveQuestion(mActivity, this, mQuestion, mPaperStateBean,
                    null);
        } else {
            // Types f, 13 and 14 become fill-in questions and r becomes an entry list. Types u, s,
            // m and j, and any unknown type, use the choice renderer.
            switch (questionType) {
                case "f":
                case "13":
                case "14":
                    paperQuestion = new FillQuestion(mActivity, mQuestion, mPaperStateBean, null);
                    break;
                case "r":
                    paperQuestion = new EntryQuestion(mActivity, mQuestion, mPaperStateBean,
                            null,
                            null);
                    break;
                case "u":
                case "s":
                case "m":
                case "j":
                default:
                    paperQuestion = new SubChoiceQuestion(mActivity, mQuestion, mPaperStateBean,
                            null);
                    break;
            }
        }
        return paperQuestion;
    }


    @Override
    public void onDestroyView() {
        // Drops the question object before the base teardown, so it does not outlive the destroyed
        // views.
        mPaperQuestin = null;
        super.onDestroyView();
    }
}
