/*
 * Fills the answer-analysis block of a sub-question page: the correct or reference answer, the
 * student's answer and the colour of that answer. createAnalysisExplain is the entry point. It
 * stores the activity, question, font size and paper type, binds the views through initView, and
 * fills in the text. It ends by calling setAnalysisInfo, which hides the student's-answer row for
 * some paper types. Every call overwrites the fields, so one instance serves one view at a time.
 */
package com.zaltano.school369.teacher.ui.paper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.ui.paper.PaperUtil;
import com.zaltano.school369.teacher.R;

public class ChildPaperAnalysis {

    private static final String TAG = "ChildPaperAnalysis";
    /**
     * Used only for string and colour resource lookups; null until createAnalysisExplain runs.
     */
    protected Activity mActivity;

    protected LinearLayout llAnswer; //作答信息

    protected LinearLayout llCorrectAnswer; // 参考答案或正确答案
    protected TextView tvCorrectAnswer; // 参考答案或正确答案

    protected LinearLayout llYourAnswer; // 你的答案
    protected TextView tvYourAnswer; // 你的答案

    /**
     * Fourteen is the starting value and also the fallback when a caller passes zero or a negative
     * size.
     */
    protected float mFontSize = 14;
    /**
     * Read by setAnalysisInfo to decide whether the student's-answer row stays visible.
     */
    protected int mPaperType;

    protected Question currQuestion;

    /**
     * Passed to PaperUtil.formatAnswerSet when building the student's answer text.
     */
    protected Gson mGson = new Gson();

    /**
     * Binds the fields from the inflated answer view. Every view field is null until this runs, so
     * it must come before any text or visibility change.
     */
    protected void initView(final View answerView) {

        llAnswer = (LinearLayout) answerView.findViewById(R.id.ll_answer);

        llCorrectAnswer = (LinearLayout) answerView.findViewById(R.id.ll_child_correct_answer);
        tvCorrectAnswer = (TextView) answerView.findViewById(R.id.tv_child_correct_answer);

        llYourAnswer = (LinearLayout) answerView.findViewById(R.id.ll_child_your_answer);
        tvYourAnswer = (TextView) answerView.findViewById(R.id.tv_child_your_answer);

    }

    /**
     * 显示答案解析
     *
     * @param isShowAnalysis     是否展示正确答案及答题情况
     * @param isShowExplain      是否显示答案详解
     */
    public View createAnalysisExplain(View view, Activity activity, Question currQuestion, float fontSize, int paperType, boolean isShowAnalysis, boolean isShowExplain) {

        mActivity = activity;
        this.currQuestion = currQuestion;
        mFontSize = fontSize;
        // Example: a fontSize of 0 or -2 becomes 14, while 18 is kept.
        if (mFontSize <= 0) {
            mFontSize = 14;
        }
        mPaperType = paperType;
        initView(view);
        // The answer area only appears when the analysis flag is set. Otherwise the block is hidden and
        // none of the text fields are filled.
        if (isShowAnalysis) {
            llAnswer.setVisibility(View.VISIBLE);
            // The formatted answer and the correctness flag are both read before any text is set;
            // isRight later picks the colour for every question type.
            String answerSet = PaperUtil.formatAnswerSet(mGson, currQuestion);
            boolean isRight = PaperUtil.isAnswerCorrect(currQuestion);
            // questionType must be non-null here because equals is called on it. For type j, the
            // stored right answer shows as 对 when it equals A in either case, and as 错 for any
            // other value, including null.
            if (currQuestion.questionType.equals("j")) {
                if ("A".equalsIgnoreCase(currQuestion.rightAnswer)) {
                    tvCorrectAnswer.setText(mActivity.getResources().getString(R.string.tv_job_analysis_correct) + "对");
                } else {
                    tvCorrectAnswer.setText(mActivity.getResources().getString(R.string.tv_job_analysis_correct) + "错");
                }
                if (TextUtils.isEmpty(answerSet)) {
                    tvYourAnswer.setText(mActivity.getResources().getString(R.string.tv_paper_his_answer) + "未作答");// 作答信息
                } else if (answerSet.contains("A")) {
                    tvYourAnswer.setText(mActivity.getResources().getString(R.string.tv_paper_his_answer) + mActivity.getResources().getString(R.string.right));// 作答信息
                } else if (answerSet.contains("B")) {
                    tvYourAnswer.setText(mActivity.getResources().getString(R.string.tv_paper_his_answer) + mActivity.getResources().getString(R.string.wrong));// 作答信息
                } else {
                    tvYourAnswer.setText(mActivity.getResources().getString(R.string.tv_paper_his_answer) + "未作答");// 作答信息
                }
            } else {
                // Objective questions label the answer with the correct-answer string and others
                // with the reference-answer string. In both cases an empty or null right answer
                // shows 略.
                if (PaperUtil.isObjectiveQuestion(currQuestion)) {
                    if (TextUtils.isEmpty(currQuestion.rightAnswer)) {
                        tvCorrectAnswer.setText(mActivity.getResources().getString(R.string.tv_job_analysis_correct) + "略");// 正确答案或参考答案
                    } else {
                        tvCorrectAnswer.setText(mActivity.getResources().getString(R.string.tv_job_analysis_correct) + currQuestion.rightAnswer);// 正确答案或参考答案
                    }
                } else {
                    if (TextUtils.isEmpty(currQuestion.rightAnswer)) {
                        tvCorrectAnswer.setText(mActivity.getResources().getString(R.string.reference_answer_colon) + "略");// 正确答案或参考答案
                    } else {
                        tvCorrectAnswer.setText(mActivity.getResources().getString(R.string.reference_answer_colon) + currQuestion.rightAnswer);// 正确答案或参考答案
                    }
                }
                // When PaperUtil reports no answer, the text is 未作答 whatever answerSet holds.
                // Otherwise a null formatted answer becomes an empty string, so the label is not
                // followed by the word null from string concatenation.
                if (PaperUtil.isEmptyAnswer(currQuestion)) {
                    tvYourAnswer.setText(mActivity.getResources().getString(R.string.tv_paper_his_answer) + "未作答");// 作答信息
                } else {
                    if (TextUtils.isEmpty(answerSet)) {
                        answerSet = "";
                    }
                    tvYourAnswer.setText(mActivity.getResources().getString(R.string.tv_paper_his_answer) + answerSet);// 作答信息
                }
            }


            // A right answer is green. A wrong one is red for objective questions and the paper
            // text colour for the others.
            if (isRight) {
                tvYourAnswer.setTextColor(mActivity.getResources().getColor(R.color.text_color_green));// 作答信息
            } else {
                if (PaperUtil.isObjectiveQuestion(currQuestion)) {
                    tvYourAnswer.setTextColor(mActivity.getResources().getColor(R.color.text_color_red));// 作答信息
                } else {
                    tvYourAnswer.setTextColor(mActivity.getResources().getColor(R.color.text_color_paper));// 作答信息
                }
            }
            // Runs last, so any row it hides has already been filled; for a hidden row the text is
            // set but not seen.
            setAnalysisInfo();
        } else {
            llAnswer.setVisibility(View.GONE);
        }

        return view;
    }


    /**
     * 根据作业类型显示答案解析的内容及布局
     */
    protected void setAnalysisInfo() {
        //根据作业类型设置
        switch (mPaperType) {
            // Paper types 8, 9, 14, 16, 17 and 19 hide the student's-answer row. Any other value
            // leaves its visibility as the layout set it.
            case 8:
                //无你的答案
                llYourAnswer.setVisibility(View.GONE);
                break;
            case 9:
                //无你的答案
                llYourAnswer.setVisibility(View.GONE);
                break;
            case 14:
                //无你的答案
                llYourAnswer.setVisibility(View.GONE);
                break;
            case 16:
                //无你的答案
                llYourAnswer.setVisibility(View.GONE);
                break;
            case 17:
                //无你的答案
                llYourAnswer.setVisibility(View.GONE);
                break;
            case 19:
                //无你的答案
                llYourAnswer.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
