/*
 * Teacher-side base for question fragments. initParams() first runs the base setup, then reads
 * this question's statistics and its child questions' statistics from the arguments, and creates
 * the question, analysis and statistics helpers. Subclasses choose the question object through
 * createPaperQuestionObject().
 */
package com.zaltano.school369.teacher.ui.paper;

import com.zaltano.acc369common.model.bean.QuestionStatistics;
import com.zaltano.acc369common.ui.paper.BasePaperQuestionFragment;
import com.zaltano.acc369common.ui.paper.PaperQuestion;

import java.util.List;

/**
 * 文件说明：试卷试题基础展示ui基类
 */
public abstract class PaperQuestionFragment extends BasePaperQuestionFragment {

    protected PaperQuestionAnnotation mQuestionAnnotation;
    protected QuestionStatistics mQuestionStatistics;
    protected List<QuestionStatistics> mChildQuestionStatisticsList;

    protected PaperStatistics mpStatistics;

    @Override
    protected void initParams() {
        super.initParams();
        // getSerializable returns null for an absent key, so both statistics fields may be null
        // after this.
        mQuestionStatistics = (QuestionStatistics) getArguments().getSerializable("questionStatistics");
        mChildQuestionStatisticsList = (List<QuestionStatistics>) getArguments().getSerializable("childQuestionStatisticsList");
        mPaperQuestin = createPaperQuestionObject();
        mPaperAnalysis = new PaperAnalysis();
        mpStatistics = new PaperStatistics();
    }

    protected abstract PaperQuestion createPaperQuestionObject();

}
