/*
 * Builds an answer-card dialog for a paper screen. It shows one numbered button per question,
 * grouped under catalog headings, along with a report summary and a bottom action button.
 * initParams must run before the view is built, because it fills the question list, the questionId
 * map and the catalog list that initView later reads through setViewInfo and initButtonView.
 * Button colours, report text and the bottom button's behaviour are recomputed in updateViewInfo
 * from flags read off the hosting activity, which the code casts to BasePaperActivity throughout.
 * Clicking a question moves the shared ViewPager, and the submit button routes back to the
 * activity's submitPaper.
 */
package com.zaltano.acc369common.ui.paper;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.databinding.CommonDialogAnswerCardBinding;
import app.ui.click.DebouncedClickListener;
import app.util.ToastUtil;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.ExamResultInfo;
import com.zaltano.acc369common.model.bean.PaperStateBean;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.model.bean.ResultAssessmentInfo;
import com.zaltano.acc369common.ui.adapter.QuestionButtonAdapter;
import com.zaltano.acc369common.ui.base.YsDataBindingDialogFragment;
import com.zaltano.acc369common.ui.base.DialogUtil;
import com.zaltano.acc369common.ui.dialog.DialogFactory;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 答案卡片
 */

public abstract class BaseAnswerCardDialog<VDB extends CommonDialogAnswerCardBinding> extends YsDataBindingDialogFragment {
    //创建题号按钮对话框
    private static final String TAG = "BaseAnswerCardDialog";
    /**
     * Counts objective leaf questions: a big question contributes its objective children, any
     * other question counts itself. It is the denominator of the count-style report in
     * setReportInfo.
     */
    protected int mObjectiveQuestionNum = 0;
    protected String mPaperName = null;
    protected List<Question> mQuestionList = null;	//题目列表
    protected boolean mIsShowAnalysis = false;			//是否显示解析
    /**
     * Starts true, is overwritten by every updateViewInfo call, and is forced false there for
     * paper type 7.
     */
    protected boolean mIsShowReport = true;         // 是否显示报告
    protected int mPaperType = 0;				//试卷类型
    protected ViewPager mPager = null;
    protected Chronometer mTimer = null;
    /**
     * Catalog groups copied from the result's cataLogs; each group's ids are resolved through
     * mQuestionMap in initButtonView. When the result info or its catalogs are missing, this stays
     * empty and no question buttons are built at all.
     */
    private List<ExamResultInfo.CatalogsBean> mQuestionTypeHolderList = new ArrayList<>();

    /**
     * Every button built by initButtonView, in catalog order. updateBtnQuestion recolours from it,
     * and its size is the total shown in the correct-rate line.
     */
    public ArrayList<Button> mButtonList = new ArrayList<Button>();
    /**
     * Holds both big questions and their children, so a catalog id of either level resolves to a
     * button.
     */
    protected Map<String, Question> mQuestionMap = new HashMap<>(); // questionId -> question
    protected String mUseFor;
    protected PaperStateBean mPaperStateBean;
    protected String mTitle;

    /**
     * Normal marks unanswered questions or papers whose status is hidden; choose marks answered or
     * subjective ones; right and wrong mark graded objective answers.
     */
    protected static final int BTN_RES_ID_NORMAL = R.drawable.bg_answer_card_normal;
    protected static final int BTN_RES_ID_CHOOSE = R.drawable.bg_answer_card_choose;
    protected static final int BTN_RES_ID_RIGHT = R.drawable.bg_answer_card_right;
    protected static final int BTN_RES_ID_WRONG = R.drawable.bg_answer_card_wrong;

    protected FrameLayout mFlContent;
    protected LinearLayout mLlAnswerCardInfo, mLlAnswerCardSummary;
    protected LinearLayout llResult;
    protected TextView mTvPaperName, mTvSpendTime, mTvCorrectRate, mTvRightNum, mTvTotalNum;
    protected LinearLayout mLlWeakResult;
    protected TextView mTvScoreInfo, mTvScoreDesc;
    protected LinearLayout mLlQuestionButton;
    protected Button btnSubmit;
    /**
     * Captured from the layout before any greying, so showBottomButton can put the original
     * background back after swapping in the unclickable colour.
     */
    private Drawable mSubmitBackground;

    protected ExamResultInfo mResultInfo;
    protected View rootView;

    /**
     * paperStateBean is dereferenced without a check, so it must be non-null, and activity must be
     * a BasePaperActivity because of the cast below.
     */
    public void initParams(Activity activity, String paperName, List<Question> questionList, ExamResultInfo resultInfo, PaperStateBean paperStateBean, ViewPager pager, Chronometer timer) {
        mPaperName = paperName;
        mQuestionList = questionList;
        mResultInfo = resultInfo;
        // Cleared before refilling so that calling initParams again does not stack catalogs from
        // an earlier result.
        mQuestionTypeHolderList.clear();
        if (resultInfo != null && resultInfo.result != null && !CollectionUtil.isEmpty(resultInfo.result.cataLogs)) {
            mQuestionTypeHolderList.addAll(resultInfo.result.cataLogs);
        }
        mIsShowAnalysis = paperStateBean.isShowAnalysis();
        mPaperType = paperStateBean.getPaperType();
        mUseFor = paperStateBean.getUseFor();
        mPager = pager;
        mTimer = timer;
        mPaperStateBean = paperStateBean;
        // Falls back to the answer_report string when the activity supplies an empty or null
        // title.
        mTitle = ((BasePaperActivity)activity).getAnswerCardTitle();
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = activity.getString(R.string.answer_report);
        }
        mObjectiveQuestionNum = 0;
        if (!CollectionUtil.isEmpty(questionList)) {
            for (int i = 0; i < questionList.size(); i++) {
                Question tempQuestion = questionList.get(i);
                if (PaperUtil.isBigQuestion(tempQuestion)) {
                    for (int j = 0; j < tempQuestion.childQuestions.size(); j++) {
                        Question child = tempQuestion.childQuestions.get(j);
                        mQuestionMap.put(child.questionId, child);
                    }
                    mQuestionMap.put(tempQuestion.questionId, tempQuestion);
                } else {
                    mQuestionMap.put(tempQuestion.questionId, tempQuestion);
                }

                // Worked count: a plain objective question plus a big question whose children
                // include two objective ones gives 1 + 2 = 3; the big question itself is never
                // counted.
                if (tempQuestion != null) {
                    if (CollectionUtil.isEmpty(tempQuestion.childQuestions)) {
                        if (PaperUtil.isObjectiveQuestion(tempQuestion)) {
                            mObjectiveQuestionNum++;
                        }
                    } else {
                        for (Question question : tempQuestion.childQuestions) {
                            if (PaperUtil.isObjectiveQuestion(question)) {
                                mObjectiveQuestionNum++;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.common_dialog_answer_card;
    }

    @Override
    protected void initView(View view) {
        rootView = view;
        // A plain background: the theme's inset one would cut the full-width card off at the right.
        mDialog.getWindow().setBackgroundDrawableResource(R.color.bg_color_white);
        mFlContent = (FrameLayout) view.findViewById(R.id.fl_content);
        mLlAnswerCardInfo = (LinearLayout) view.findViewById(R.id.ll_answer_card_info);
        mLlAnswerCardSummary = (LinearLayout) view.findViewById(R.id.ll_answer_card_summary);
        llResult = (LinearLayout) view.findViewById(R.id.ll_paper_result);
        mTvPaperName = (TextView) view.findViewById(R.id.tv_paper_name);
        mTvSpendTime = (TextView) view.findViewById(R.id.tv_spend_time);
        mTvCorrectRate = (TextView) view.findViewById(R.id.tv_correct_rate);
        mTvRightNum = (TextView) view.findViewById(R.id.tv_right_num);
        mTvTotalNum = (TextView) view.findViewById(R.id.tv_total_num);
        mLlWeakResult = (LinearLayout) view.findViewById(R.id.ll_weak_result);
        mTvScoreInfo = (TextView) view.findViewById(R.id.tv_score_info);
        mTvScoreDesc = (TextView) view.findViewById(R.id.tv_score_desc);
        mLlQuestionButton = (LinearLayout) view.findViewById(R.id.ll_question_button);
        btnSubmit = (Button) view.findViewById(R.id.btn_answers_submit);
        mSubmitBackground = btnSubmit.getBackground();
        fitModel();

        setViewInfo();

        btnSubmit.setOnClickListener(noDoubleClickListener);
        // Any key press in ACTION_DOWN dismisses the dialog, whether or not it is back. Returning
        // true consumes every event, including the up events, so default key handling never also
        // runs.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                AspLog.d(TAG,"dialog,code="+keyCode+",count="+event.getRepeatCount()+",action="+event.getAction());
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dialog.dismiss();
                } else if(event.getAction() == KeyEvent.ACTION_DOWN){	//其他按键取消dialog
                    dialog.dismiss();
                }
                return true;
            }
        });
        // Paired with the unregister call in onDestroyView; this action makes the receiver redraw
        // the report.
        BroadcastUtil.registerReceiver(mBroadcastReceiver, "com.zaltano.school369.teacher.submit_annotation");

    }

    @Override
    protected void loadData() {

    }

    /**
     * Initial fill of the dialog. initButtonView must come before updateViewInfo, because
     * updateBtnQuestion and the correct-rate text both iterate mButtonList.
     */
    protected void setViewInfo(){
        // The explanation flag is read once here and passed to showBottomButton.
        boolean isShowExplain = ((BasePaperActivity) mActivity).isShowExplain();
        setTopbarInfo(false);
        mTvPaperName.setText(mPaperName);

        showAnswerCardInfo();
        showReportInfo();
        initButtonView();
        updateViewInfo(mUseFor, mResultInfo, mIsShowReport, null);
        showBottomButton(isShowExplain);
    }

    /**
     * The coloured summary header appears only in analysis state, when useFor is not "x" and the
     * paper type passes isShowAnswerStatus. Otherwise the header turns white, and the whole info
     * block is hidden when there is no paper name.
     */
    protected void showAnswerCardInfo() {
        if (mPaperStateBean.isAnalysisState() && !"x".equals(mUseFor) && PaperUtil.isShowAnswerStatus(mPaperType)) {
            mLlAnswerCardInfo.setBackgroundColor(mActivity.getResources().getColor(R.color.bg_color_answer_card));
            mTvPaperName.setTextColor(mActivity.getResources().getColor(R.color.text_color_white));
            mLlAnswerCardSummary.setVisibility(View.VISIBLE);
        } else {
            mLlAnswerCardInfo.setBackgroundColor(mActivity.getResources().getColor(R.color.bg_color_white));
            mTvPaperName.setTextColor(mActivity.getResources().getColor(R.color.text_color_paper));
            mLlAnswerCardSummary.setVisibility(View.GONE);
            if(TextUtils.isEmpty(mPaperName)){
                mLlAnswerCardInfo.setVisibility(View.GONE);
            }
        }
    }

    protected void showReportInfo() {
        // Same conditions as the header, plus mIsShowReport. The weak-result block is hidden in
        // both branches.
        if (mPaperStateBean.isAnalysisState() && mIsShowReport && !"x".equals(mUseFor) && PaperUtil.isShowAnswerStatus(mPaperType)) {
            llResult.setVisibility(View.VISIBLE);
            mLlWeakResult.setVisibility(View.GONE);
        } else {
            llResult.setVisibility(View.GONE);
            mLlWeakResult.setVisibility(View.GONE);
        }
    }

    /**
     * mIsShowAnalysis must already be current, which updateViewInfo ensures before calling this.
     * Outside analysis mode only the label changes, and the listener set in initView stays
     * attached.
     */
    protected void showBottomButton(boolean isShowExplain){
        if(mIsShowAnalysis){
            btnSubmit.setText(mActivity.getResources().getString(R.string.job_solution));
            // In analysis mode with the explanation not yet allowed, the button is greyed out and
            // its click listener is removed. Both are restored once the explanation is allowed.
            if (!isShowExplain){
                btnSubmit.setBackgroundResource(R.color.bg_color_unclickable_button);
                btnSubmit.setOnClickListener(null);
            } else {
                btnSubmit.setBackgroundDrawable(mSubmitBackground);
                btnSubmit.setOnClickListener(noDoubleClickListener);
            }
        } else{
            // Paper types 2 through 5 share the see-answer label; every other type gets the
            // submit-and-see label.
            switch (mPaperType) {
                case 2:
                case 3:
                case 4:
                case 5:
                    btnSubmit.setText(mActivity.getResources().getString(R.string.see_answer));
                    break;
                default:
                    btnSubmit.setText(mActivity.getResources().getString(R.string.submit_paper_see_answer));
                    break;
            }
        }
    }

    /**
     * Builds one section per catalog. Ids missing from mQuestionMap are skipped without notice,
     * and a catalog that resolves no button adds no section.
     */
    protected void initButtonView() {
        mButtonList.clear();
        for (ExamResultInfo.CatalogsBean catalogsBean : mQuestionTypeHolderList) {
            List<Button> buttons = new ArrayList<Button>();
            if (!CollectionUtil.isEmpty(catalogsBean.ids)) {
                for (String questionId : catalogsBean.ids) {
                    Question question = mQuestionMap.get(questionId);
                    if (question != null) {
                        Button btn;
                        // The question's own number is passed as pos and later stored as a tag on
                        // the button.
                        btn = createButton(mActivity, question, question.questionNo, mIsShowAnalysis, dialogClick);
                        buttons.add(btn);
                        mButtonList.add(btn);
                    }
                }
            }
            if (!CollectionUtil.isEmpty(buttons)) {
                View questionTypeView = createQuestionView(mPaperStateBean.isShowCata(), catalogsBean, buttons);
                mLlQuestionButton.addView(questionTypeView);
            }
        }

    }

    /**
     * Builds one catalog heading plus its button grid. Only the part after the category name is
     * coloured, because the span starts at content.length() and info always begins with content.
     * Example: heading "A" with 5 buttons and positive score text S gives "A (共5题, 共S分)" with
     * isShowCata, or "A (共5题, 每题S分)" without it. A score of zero or less keeps the plain "A
     * (共5题)".
     */
    public View createQuestionView(boolean isShowCata, ExamResultInfo.CatalogsBean questionTypeHolder, List<Button> buttons) {
        View questionTypeView = mActivity.getLayoutInflater().inflate(R.layout.view_question_type, null);
        GridView gridView = (GridView) questionTypeView.findViewById(R.id.gv_question_button);
        TextView tvQuestionType = (TextView) questionTypeView.findViewById(R.id.tv_question_type);
        gridView.setAdapter(new QuestionButtonAdapter(mActivity, buttons));
        String content = PaperUtil.filterAndReplaceHtml(questionTypeHolder.cata);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mActivity.getResources().getColor(R.color.text_color_desc));
        String info = String.format("%s (共%d题)", content, buttons.size());
        if (isShowCata) {
            double score = PaperUtil.getCataTotalScore(questionTypeHolder, mQuestionList, true);
            if (score > 0) {
                info = String.format("%s (共%d题, 共%s分)", content, buttons.size(), StringUtils.formatDouble(score));
            }
        } else {
            double score = PaperUtil.getCataTotalScore(questionTypeHolder, mQuestionList, false);
            if (score > 0) {
                info = String.format("%s (共%d题, 每题%s分)", content, buttons.size(), StringUtils.formatDouble(score));
            }
        }
        SpannableString sp = new SpannableString(info);
        sp.setSpan(colorSpan, content.length(), info.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvQuestionType.setText(sp);
        return questionTypeView;
    }

    /**
     * No-op in this base class; subclasses may override it.
     */
    public void showAnwersSheetDialog(boolean refreshData){

    }

    /**
     * Re-reads the analysis and explanation flags from the activity so it can be called again
     * after the paper state changes. Visibility is decided before the report text is filled, and
     * buttons are recoloured before the bottom button is set.
     */
    public void updateViewInfo(String useFor, ExamResultInfo resultInfo, boolean isShowReport, List<ResultAssessmentInfo.WeakPoint> weakPointList) {
        mIsShowAnalysis = ((BasePaperActivity) mActivity).isShowAnalysis();
        boolean isShowExplain = ((BasePaperActivity) mActivity).isShowExplain();
        mIsShowReport = isShowReport;
        // Paper type 7 never shows the report, whatever isShowReport says.
        if (mPaperType == 7) {
            mIsShowReport = false;
        }
        setTopbarInfo(false);
        showAnswerCardInfo();
        showReportInfo();
        setReportInfo(rootView, resultInfo);
        updateBtnQuestion(isShowExplain);
        showBottomButton(isShowExplain);
    }

    /**
     * A question button dismisses the dialog and jumps the pager to the page of its question. For
     * a child question it uses the parent's page, because pages follow top-level entries of
     * mQuestionList. Example: a child whose parentId matches index 3 lands on page 3. An id that
     * is not found leaves pos at 0, the first page.
     */
    View.OnClickListener dialogClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_answer_label) {
                mDialog.dismiss();
                Question question = (Question) v.getTag(R.id.tag_question);
                String questionId = question.questionId;
                if (!TextUtils.isEmpty(question.parentId)) {
                    // 子题 对应大题
                    questionId = question.parentId;
                }
                int pos = 0;
                if (!TextUtils.isEmpty(questionId)) {
                    // 答题卡跳转 对应区别大题
                    for (int i = 0; i < mQuestionList.size(); i++) {
                        if (questionId.equals(mQuestionList.get(i).questionId)) {
                            pos = i;
                            break;
                        }
                    }
                }

                mPager.setCurrentItem(pos);
            } else if (v.getId() == R.id.iv_left) {
                mDialog.dismiss();
            }
        }
    };

    /**
     * Shows graded colours only when both analysis and explanation are allowed; otherwise it shows
     * only answered versus unanswered. Unlike createButton, an answered subjective question gets
     * the choose colour here, not right or wrong.
     */
    public void updateBtnQuestion(boolean isShowExplain){
        boolean isShowAnalysis = false;
        if (mIsShowAnalysis && isShowExplain) {
            isShowAnalysis = true;
        }

        for (int i = 0; i < mButtonList.size(); i++) {
            Button btn = mButtonList.get(i);
            Question question = (Question) btn.getTag(R.id.tag_question);

            if (isShowAnalysis) {
                if (PaperUtil.isEmptyAnswer(question)) {
                    btn.setBackgroundResource(BTN_RES_ID_NORMAL);
                    btn.setTextColor(mActivity.getResources().getColor(R.color.text_color_paper));
                } else {
                    if (!PaperUtil.isObjectiveQuestion(question)) {
                        // 主观题
                        btn.setBackgroundResource(BTN_RES_ID_CHOOSE);
                        btn.setTextColor(mActivity.getResources().getColor(R.color.white));
                    } else {
                        if (PaperUtil.isAnswerCorrect(question)) {
                            // 正确
                            btn.setBackgroundResource(BTN_RES_ID_RIGHT);
                            btn.setTextColor(mActivity.getResources().getColor(R.color.white));
                        } else {
                            // 错误
                            btn.setBackgroundResource(BTN_RES_ID_WRONG);
                            btn.setTextColor(mActivity.getResources().getColor(R.color.white));
                        }
                    }
                }
            } else {
                if (!PaperUtil.isEmptyAnswer(question)) {
                    // 已选择
                    btn.setBackgroundResource(BTN_RES_ID_CHOOSE);
                    btn.setTextColor(mActivity.getResources().getColor(R.color.white));
                } else {
                    // 未做
                    btn.setBackgroundResource(BTN_RES_ID_NORMAL);
                    btn.setTextColor(mActivity.getResources().getColor(R.color.text_color_paper));
                }
            }
            // Runs after the branch above and overrides it, so paper types that hide answer status
            // always show plain buttons.
            if (!PaperUtil.isShowAnswerStatus(mPaperType)) {
                btn.setBackgroundResource(BTN_RES_ID_NORMAL);
                btn.setTextColor(mActivity.getResources().getColor(R.color.text_color_paper));
            }
        }
    }

    /**
     * Fills the duration, the correct rate and the score lines from resultInfo.result. A null
     * result only logs, leaving the texts as they were. Any exception is caught and logged so that
     * a malformed result cannot crash the dialog.
     */
    public void setReportInfo(View view, ExamResultInfo resultInfo) {
        // Re-run on each refresh, so the navigation flag in fitModel is applied again after the
        // dialog redraws.
        fitModel();
        try {
            if(resultInfo!=null&&resultInfo.result!=null){
                // A zero or negative duration shows "0秒" directly instead of going through
                // getSpendTimeString.
                if (resultInfo.result.answerDuration <= 0) {
                    mTvSpendTime.setText("0秒");
                } else {
                    mTvSpendTime.setText(getSpendTimeString(resultInfo.result.answerDuration));
                }

                // The denominator is the number of buttons, meaning resolved catalog ids, not
                // mQuestionList.size(). Example: rightNum 15 with 20 buttons reads "正确题数：15道/20道".
                mTvCorrectRate.setText("正确题数：" + resultInfo.result.rightNum + "道/" + mButtonList.size() + "道");

                if (PaperUtil.isNeedSubmitPaperType(mPaperType)) {
                    mTvRightNum.setText(StringUtils.formatDouble(resultInfo.result.score));
                    // The total score is cut to an int by the cast, so 99.5 shows as 99, while the
                    // earned score goes through formatDouble.
                    mTvTotalNum.setText("分 / "+ (int)resultInfo.result.totalScore + "分");

                    // When annotation is pending, the info line splits the score into the part
                    // above objectiveScore and objectiveScore itself. Example: score 80 and
                    // objectiveScore 60 fill in 20 and 60.
                    if (resultInfo.result.needAnnotation > 0) {
                        String scoreInfo = String.format(mActivity.getResources().getString(R.string.answer_report_score_info),
                                StringUtils.formatDouble(resultInfo.result.score - resultInfo.result.objectiveScore,2), StringUtils.formatDouble(resultInfo.result.objectiveScore));
                        mTvScoreInfo.setText(scoreInfo);
                        mTvRightNum.setText(StringUtils.formatDouble(resultInfo.result.score));
                        mTvScoreInfo.setVisibility(View.VISIBLE);
                        mTvScoreDesc.setVisibility(View.VISIBLE);
                    } else {
                        mTvScoreInfo.setText(R.string.total_score_colon);
                        mTvScoreInfo.setVisibility(View.VISIBLE);
                        mTvScoreDesc.setVisibility(View.GONE);
                    }
                } else {
                    // Count-style report for papers that need no submission. Example: rightNum 7
                    // with 10 objective questions shows "7" and "道 / 10道".
                    mTvScoreInfo.setText(R.string.answer_report_info);
                    mTvScoreInfo.setVisibility(View.VISIBLE);
                    mTvScoreDesc.setVisibility(View.GONE);
                    mTvRightNum.setText(resultInfo.result.rightNum + "");
                    mTvTotalNum.setText("道 / "+ mObjectiveQuestionNum + "道");
                }
            }else{
                AspLog.e(TAG,"reportResultInfo.result is null");
            }

        } catch (Exception ex) {
            AspLog.e(TAG,"updateAnswerView JR null");
            ex.printStackTrace();
        }
    }

    public void setSubmitButtonClickable(boolean isClickable) {

    }

    /**
     * The left button only closes the prompt; the right button closes it and submits through the
     * activity with true.
     */
    protected void showConfirmDialog() {
        DialogFactory.showTwoButtonDialog(mActivity,"你还有题目没做完，确定交卷吗？", mActivity.getResources().getString(R.string.cancel), "交卷", new DialogUtil.ConfirmListener() {
            @Override
            public void clickLeft(Dialog dialog) {
                AspLog.e(TAG," click left...");
                dialog.dismiss();
            }

            @Override
            public void clickRight(Dialog dialog) {
                AspLog.e(TAG," click right...");
                dialog.dismiss();
                ((BasePaperActivity)mActivity).submitPaper(true);
            }
        },TAG);
    }

    protected boolean isAllAnswer() {
        return PaperUtil.isAnswerAllQuestion(mQuestionList);
    }

    /**
     * Returns false before the dialog has been created, because mDialog is null then.
     */
    public boolean isShowing() {
        if (mDialog != null && mDialog.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * Dismisses the underlying Dialog directly; the null check covers calls made before the view
     * is created.
     */
    @Override
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Subclasses fill the top bar here; the shown code always calls it with false.
     */
    protected abstract void setTopbarInfo(boolean isFullScreen);

    /**
     * Sets the starting colours. In analysis mode an answered question is marked only right or
     * wrong by isAnswerCorrect, with no subjective case. Paper types that hide answer status are
     * forced to normal. The id btn_answer_label is what dialogClick matches, and the tag_question
     * tag is what dialogClick and updateBtnQuestion read back.
     */
    protected Button createButton(Context context, Question question, int pos,
                                  boolean isShowAnalysis, View.OnClickListener listener) {
        Button btnLabel = new Button(context);
        btnLabel.setText(question.questionNo + "");
        btnLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        if (isShowAnalysis) {
            if (PaperUtil.isEmptyAnswer(question)) {
                //未作
                btnLabel.setBackgroundResource(BTN_RES_ID_NORMAL);
                btnLabel.setTextColor(context.getResources().getColor(R.color.text_color_paper));
            } else {
                if (PaperUtil.isAnswerCorrect(question)) {
                    //正确
                    btnLabel.setBackgroundResource(BTN_RES_ID_RIGHT);
                    btnLabel.setTextColor(context.getResources().getColor(R.color.text_color_white));
                } else {
                    //错误
                    btnLabel.setBackgroundResource(BTN_RES_ID_WRONG);
                    btnLabel.setTextColor(context.getResources().getColor(R.color.text_color_white));
                }
            }
        } else {
            if (!PaperUtil.isEmptyAnswer(question)) {
                //已选择
                btnLabel.setBackgroundResource(BTN_RES_ID_CHOOSE);
                btnLabel.setTextColor(context.getResources().getColor(R.color.text_color_white));
            } else {
                //未做
                btnLabel.setBackgroundResource(BTN_RES_ID_NORMAL);
                btnLabel.setTextColor(context.getResources().getColor(R.color.text_color_paper));
            }
        }

        if(!PaperUtil.isShowAnswerStatus(mPaperType)){
            btnLabel.setBackgroundResource(BTN_RES_ID_NORMAL);
            btnLabel.setTextColor(context.getResources().getColor(R.color.text_color_paper));
        }

        try {
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);

            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int x = dm.widthPixels - DensityUtil.dpToPx(context, 16);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        // Fixed 45dp square. AbsListView.LayoutParams fit the GridView the buttons are handed to
        // in createQuestionView.
        int buttonWH = DensityUtil.dpToPx(context, 45) ;
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(buttonWH, buttonWH);
        btnLabel.setLayoutParams(layoutParams);
        btnLabel.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, not dp.
        btnLabel.setPadding(5, 5, 5, 5);

        // pos is stored under the same key that is also used as the button id; the Question goes
        // under tag_question.
        btnLabel.setTag(R.id.btn_answer_label, pos);
        btnLabel.setId(R.id.btn_answer_label);
        btnLabel.setTag(R.id.tag_question, question);
        btnLabel.setOnClickListener(listener);

        return btnLabel;
    }

    /**
     * On the teacher-annotation action it redraws the report from the stored mResultInfo object;
     * any other action is ignored.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                switch (intent.getAction()) {
                    // 教师保存批注
                    case "com.zaltano.school369.teacher.submit_annotation":
                        setReportInfo(rootView, mResultInfo);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Unregisters before the views are torn down, so no later broadcast reaches setReportInfo
        // on a destroyed layout.
        BroadcastUtil.unregisterReceiver(mBroadcastReceiver);
        super.onDestroyView();
    }

    /**
     * Only device models whose name contains one of the two listed markers are touched. From API
     * 14 up, the activity's navigation bar is hidden. Below 14, the submit button is raised by a
     * 60dp bottom margin instead. The cast to FrameLayout params sits inside a try, so a different
     * parent type only logs. Because initView calls this, btnSubmit must be bound first.
     */
    protected void fitModel() {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion >= 14){
            AspLog.i(TAG, "currentapiVersion:"+currentapiVersion+" MODEL:"+ Build.MODEL);

            if(Build.MODEL.contains("MX")||Build.MODEL.contains("M356")){
                mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }

        }  else{    //api版本小于14时
            try {
                if(Build.MODEL.contains("MX")||Build.MODEL.contains("M356")) {
                    int bottomHeight = DensityUtil.dpToPx(mActivity, 60);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) btnSubmit.getLayoutParams();
                    layoutParams.bottomMargin = bottomHeight;
                    btnSubmit.setLayoutParams(layoutParams);
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Debounced handler shared by the submit button and the left and right result buttons, told
     * apart by view id.
     */
    protected DebouncedClickListener noDoubleClickListener = new DebouncedClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            if (v.getId() == R.id.btn_answers_submit) {
                //这些试卷类型交卷不检查是否全部作答
                if(mPaperType == 8 || mPaperType == 14 || mPaperType == 19){
                    ((BasePaperActivity)mActivity).submitPaper(true);
                }else {
                    // When answering, a complete paper submits directly; an incomplete one first
                    // asks for confirmation.
                    if (!mIsShowAnalysis) {
                        // 交卷
                        if (isAllAnswer()) {
                            ((BasePaperActivity)mActivity).submitPaper(true);
                        } else {
                            showConfirmDialog();
                        }
                    } else {
                        // In analysis mode with the explanation unpublished, only a toast appears.
                        // Otherwise the pager jumps to page 1 and then 0 without animation, so a
                        // page change to the first page is registered even when it already shows
                        // page 0.
                        if(!((BasePaperActivity)mActivity).isShowExplain()){
                            ToastUtil.showToast(mActivity, R.string.answer_explain_not_publish);
                        } else {
                            mDialog.dismiss();
                            mPager.setCurrentItem(1, false);
                            mPager.setCurrentItem(0, false);
                        }
                    }
                }
            } else if (v.getId() == R.id.btn_left) {
                // Opens the wrong-question view, except when every answer is correct, in which
                // case it only logs and the dialog stays open.
                if(!((BasePaperActivity)mActivity).isShowExplain()){
                    ToastUtil.showToast(mActivity, R.string.answer_explain_not_publish);
                } else {
                    if(PaperUtil.isAllCorrectAnswer(mQuestionList)){
                        AspLog.d(TAG, " do no thing...");
                    }else{
                        mDialog.dismiss();
                        ((BasePaperActivity)mActivity).showWrongQuestionView();
                    }
                }
            } else if (v.getId() == R.id.btn_right) {
                // Opens the view of all questions once the explanation is published.
                if(!((BasePaperActivity)mActivity).isShowExplain()){
                    ToastUtil.showToast(mActivity, R.string.answer_explain_not_publish);
                } else {
                    mDialog.dismiss();
                    ((BasePaperActivity)mActivity).showAllQuestionView();
                }
            }

        }
    };

    /**
     * Converts milliseconds to whole seconds, truncating, then splits them into minutes and
     * seconds. Example: 125000 → 125 s → "2分5秒"; 45000 → "45秒". Hours are not split out, so 3725 s
     * gives "62分5秒".
     */
    protected String getSpendTimeString(long time) {
        String timeString = "";
        try {
            time = time / 1000;
            int min = (int) (time / 60);
            int second = (int) (time - min * 60);
            if (min > 0) {
                timeString = String.format("%d分%d秒", min, second);
            } else {
                timeString = String.format("%d秒", second);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return timeString;

    }

    /**
     * Only logs the dismissal.
     */
    protected DialogInterface.OnDismissListener mDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            AspLog.d(TAG, "onDismiss me");

        }
    };
}
