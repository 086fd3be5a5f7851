/*
 * Builds and drives the teacher's score-and-comment panel under one answered question. The
 * constructor copies display and permission flags out of the paper state bean. create() binds the
 * views, then setViewInfo() decides whether the panel is hidden or shows a tip, an editable form
 * or a read-only form. Text watchers cap the comment at 100 characters and the score at one
 * decimal place, and post doSendSuccess to the host handler. The submit listener sends score and
 * comment through the job API; on a success state, submitNetHandler stores the score in the
 * question and broadcasts that an annotation was submitted.
 */
package com.zaltano.school369.teacher.ui.paper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.LoadingDialogUtil;
import app.util.ToastUtil;

import api.ApiHandler;
import api.TeacherJobApi;

import app.dao.UserInfoPrefs;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.bean.PaperStateBean;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.ui.paper.PaperUtil;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.StringUtils;
import com.zaltano.school369.teacher.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件说明：批注控件view
 */
public class PaperQuestionAnnotation {

    private static final String TAG = "PaperQuestionAnnotation";

    protected PaperStateBean mPaperStateBean;

    protected Activity mActivity;
    protected String mJobId;
    protected long mStudentUid;
    protected Question mQuestion;

    protected View mRootView;
    protected Handler mViewHandler;

    protected LinearLayout mLlQuestionAnnotation;
    protected TextView mTvAnnotationTips;
    protected LinearLayout mLlAnnotationContainer;
    protected EditText mEtScore;
    protected EditText mEtAnnotation;
    protected TextView mTvWordCount;
    protected TextView mTvSubmit;

    /**
     * Default used only by the no-argument constructor; the other constructor overwrites it with
     * the bean's font size.
     */
    protected float mFontSize = 14;
    protected boolean mIsShowAnalysis;
    protected boolean mIsShowExplain;

    protected int mPaperType;
    /**
     * Any value above zero makes the form read-only, even when mCanAnnotatin is true.
     */
    protected int mAnnotationComplete;
    /**
     * When false, the form is read-only and the empty-answer tip is hidden as well.
     */
    protected boolean mCanAnnotatin;

    /**
     * Leaves every field at its default, so mQuestion and the flags must be assigned before
     * create() runs setViewInfo().
     */
    public PaperQuestionAnnotation() {

    }

    /**
     * The flags are copied once here, so later changes to paperStateBean are not seen by this
     * object.
     */
    public PaperQuestionAnnotation(Activity activity, String jobId, long studentUid, Question question,PaperStateBean paperStateBean) {
        mPaperStateBean = paperStateBean;
        mActivity = activity;
        mJobId = jobId;
        mStudentUid = studentUid;
        mQuestion = question;

        mIsShowAnalysis = paperStateBean.isShowAnalysis();
        mIsShowExplain = paperStateBean.isShowExplain();
        mFontSize = paperStateBean.getFontSize();
        mPaperType = paperStateBean.getPaperType();
        mAnnotationComplete = paperStateBean.getAnnotationComplete();
        mCanAnnotatin = paperStateBean.isCanAnnotation();
    }

    /**
     * initView() must run before setViewInfo(), which reads every bound view; viewHandler may be
     * null, and every message send checks for that.
     */
    protected void create(View rootView, Handler viewHandler) {
        AspLog.log(TAG, " create view.........");
        mRootView = rootView;
        mViewHandler = viewHandler;
        initView(rootView);
        setViewInfo();
    }

    protected void initView(View rootView) {
        mLlQuestionAnnotation = (LinearLayout) rootView.findViewById(R.id.ll_question_annotation);
        mTvAnnotationTips = (TextView) rootView.findViewById(R.id.tv_annotation_tips);
        mLlAnnotationContainer = (LinearLayout) rootView.findViewById(R.id.ll_annotation_container);

        mEtScore = (EditText) rootView.findViewById(R.id.et_score);
        mEtAnnotation = (EditText) rootView.findViewById(R.id.et_annotation);
        mTvWordCount = (TextView) rootView.findViewById(R.id.tv_annotation_word_count);
        mTvSubmit = (TextView) rootView.findViewById(R.id.tv_submit);
    }

    /**
     * 设置页面信息
     */
    protected void setViewInfo() {
        AspLog.log(TAG, String.format("mIsShowAnalysis:%b, mIsShowExplain:%b, isObjectiveQuestion:%b, canAnswer:%b, canAnnotation:%b",
                mIsShowAnalysis, mIsShowExplain, !PaperUtil.isObjectiveQuestion(mQuestion),
                PaperUtil.canAnswer(mQuestion), mCanAnnotatin));
        // The panel appears only when analysis and explanation are both shown, the question is
        // non-objective and answerable, and the paper type is 15; any failed check hides the whole
        // panel.
        if (mIsShowAnalysis && mIsShowExplain
                && !PaperUtil.isObjectiveQuestion(mQuestion) && PaperUtil.canAnswer(mQuestion) && mPaperType == 15) {
            // For an empty answer, the tip shows in place of the form, and when annotation is not
            // allowed even the tip is hidden.
            if (PaperUtil.isEmptyAnswer(mQuestion)){
                mTvAnnotationTips.setVisibility(View.VISIBLE);
                mLlAnnotationContainer.setVisibility(View.GONE);
                if (!mCanAnnotatin){
                    mTvAnnotationTips.setVisibility(View.GONE);
                }
            }else {
                mTvAnnotationTips.setVisibility(View.GONE);
                mLlAnnotationContainer.setVisibility(View.VISIBLE);
                mEtScore.setHint(String.format("本题总分%s分", StringUtils.formatNumber(mQuestion.questionScore)));
                mEtAnnotation.setHint("想对学生说什么?");
                // The counter watcher is attached before setText() below, so loading an existing
                // comment fires it and the counter starts at the real length.
                mEtAnnotation.addTextChangedListener(new AnnotationTextWatcher());
                // A saved comment opens as a 3 to 4 line box; with no comment the field starts
                // collapsed to one line.
                if (TextUtils.isEmpty(mQuestion.annotation)) {
                    mEtAnnotation.setSingleLine(true);
                } else {
                    mEtAnnotation.setSingleLine(false);
                    mEtAnnotation.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);   //多行文本输入
                    mEtAnnotation.setMinLines(3);
                    mEtAnnotation.setMaxLines(4);
                }
                mEtAnnotation.setText(mQuestion.annotation);
                // A negative score means not yet scored and leaves the field empty; a score of 8.0
                // is shown as "8.0".
                if (mQuestion.answerScore >= 0) {
                    mEtScore.setText("" + mQuestion.answerScore);
                }
                //已完成批注或不可批注时只读
                if (mAnnotationComplete > 0 || !mCanAnnotatin) {
                    mEtScore.setEnabled(false);
                    mEtAnnotation.setEnabled(false);
                    mTvSubmit.setVisibility(View.GONE);
                } else {
                    // The score watcher is attached only after the saved score has been filled in,
                    // so the initial fill posts no handler message; submit visibility is set by
                    // hand below instead.
                    mEtScore.addTextChangedListener(new ScoreTextWatcher());
                    // Gaining focus expands the comment box and opens the keyboard only if it is
                    // not already up; losing focus collapses it. Both cases post doSendSuccess to
                    // the host handler.
                    mEtAnnotation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus) {
                                mEtAnnotation.setSingleLine(false);
                                mEtAnnotation.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);   //多行文本输入
                                mEtAnnotation.setMinLines(3);
                                mEtAnnotation.setMaxLines(4);
                                if (!isSoftInputShown()) {
                                    ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mEtAnnotation, 2);
                                }
                            } else {
                                mEtAnnotation.setSingleLine(true);
                            }
                            if (mViewHandler != null) {
                                Message message = new Message();
                                message.what = R.id.doSendSuccess;
                                mViewHandler.sendMessage(message);
                            }
                        }
                    });
                    mTvSubmit.setOnClickListener(submitClickListener);

                    // Submit starts visible only when a saved score was filled in above.
                    if (!TextUtils.isEmpty(mEtScore.getText())) {
                        mTvSubmit.setVisibility(View.VISIBLE);
                    } else {
                        mTvSubmit.setVisibility(View.GONE);
                    }
                }
            }
            mLlQuestionAnnotation.setVisibility(View.VISIBLE);
        } else {
            mLlQuestionAnnotation.setVisibility(View.GONE);
        }

    }

    /**
     * Treats the keyboard as shown when the visible frame ends more than 100dp above the decor
     * view's bottom; at density 3, a 900px gap exceeds 300 and counts, while a 144px gap does not.
     */
    private boolean isSoftInputShown() {
        View decorView = mActivity.getWindow().getDecorView();
        Rect outRect = new Rect();
            /*此处就是用来获取可显示屏幕的大小*/
        decorView.getWindowVisibleDisplayFrame(outRect);

        DisplayMetrics metrics = decorView.getResources().getDisplayMetrics();
        return (decorView.getBottom() -outRect.bottom) > 100 * metrics.density;
    }

    /**
     * Rejects an empty score or a missing job or student, then sends one parameter map (question
     * id, comment, score text as typed) in a one-element list; the reply arrives in
     * submitNetHandler.
     */
    View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String score = mEtScore.getText().toString();
            if (TextUtils.isEmpty(score)) {
                ToastUtil.showToast(mActivity, R.string.score_empty);
                return;
            }
            if (TextUtils.isEmpty(mJobId) || mStudentUid <= 0) {
                ToastUtil.showToast(mActivity, R.string.data_error);
                return;
            }
            String annotation = mEtAnnotation.getText().toString();
            // The access key from user prefs is sent as the group id.
            String groupId = UserInfoPrefs.getInstance().getAccessKey();
            Map<String, String> annotationParams = new HashMap<>();
            annotationParams.put("questionId", mQuestion.questionId);
            annotationParams.put("annotation", annotation);
            annotationParams.put("answerScore", score);
            List<Map<String, String>> mannotationParamList = new ArrayList<>();
            mannotationParamList.add(annotationParams);
            TeacherJobApi.getInstance().submitAnnotation(mActivity, submitNetHandler, groupId, mJobId, mStudentUid, mannotationParamList);
        }
    };

    /**
     * The loading dialog opens in onGetting() and is closed on both error and success.
     */
    ApiHandler<ResultStateInfo> submitNetHandler = new ApiHandler<ResultStateInfo>() {
        @Override
        public void onGetting() {
            LoadingDialogUtil.showLoading(mActivity, mActivity.getString(R.string.loading));
        }

        @Override
        public void onError(int code, ErrorInfo error) {
            LoadingDialogUtil.hideLoading();
            error.processErrorCode(mActivity);
        }

        @Override
        public void onSuccess(int code, ResultStateInfo result) {
            LoadingDialogUtil.hideLoading();
            ResultStateInfo.Result stateInfo = result.result;
            // A false state closes the dialog without a toast or broadcast, and the question's
            // stored score stays unchanged.
            if (stateInfo.state) {
                ToastUtil.showToast(mActivity, R.string.submit_success);
                try {
                    // The score is stored only after the server accepts it. A failed parse (for
                    // example ".") or a null current focus is caught, so the broadcast below is
                    // still sent, but the keyboard then stays open.
                    mQuestion.answerScore = Double.valueOf(mEtScore.getText().toString());
                    InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getApplicationWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //广播通知批注已提交
                Intent intent = new Intent();
                intent.setAction("com.zaltano.school369.teacher.submit_annotation");
                BroadcastUtil.sendBroadcast(intent);
            }
        }
    };

    /**
     * 批注内容输入监听，最多100字并显示字数
     */
    public class AnnotationTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Pasting 105 characters keeps the first 100; setText() re-enters this watcher with
            // 100 characters, which stops the loop, and the cursor is moved to the end.
            String info = s.toString();
            if (info.length() > 100) {
                info = info.substring(0, 100);
                mEtAnnotation.setText(info);
                mEtAnnotation.setSelection(info.length());
            }
            mTvWordCount.setText(info.length() + "/100");
        }
    }

    /**
     * 分数输入监听：分数非空时显示提交按钮，并限制为一位小数
     */
    public class ScoreTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String info = s.toString();
            // Every non-empty change, even one that only retypes a digit, posts doSendSuccess to
            // the host handler.
            if (TextUtils.isEmpty(info)) {
                mTvSubmit.setVisibility(View.GONE);
            } else {
                mTvSubmit.setVisibility(View.VISIBLE);
                if (mViewHandler != null) {
                    Message message = new Message();
                    message.what = R.id.doSendSuccess;
                    mViewHandler.sendMessage(message);
                }
            }
            //过滤小数点位数
            int index = info.indexOf(".");
            // With index > 0, a score beginning with "." is not trimmed. For "12.345", index is 2
            // and the text becomes "12.3", cursor at 4; the re-entry sees one decimal digit and
            // stops.
            if (index > 0) {
                String fraction = info.substring(index + 1);
                if (fraction.length() > 1) {
                    mEtScore.setText(info.substring(0, index + 2));
                    mEtScore.setSelection(index+2);
                }
            }
        }
    }

}
