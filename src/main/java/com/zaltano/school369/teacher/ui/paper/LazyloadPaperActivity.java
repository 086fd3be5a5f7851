/*
 * Abstract paper screen that shows a question list one page at a time through a
 * LazyloadPaperFragmentPagerAdapter and switches between answering mode and analysis mode.
 * initView binds the views, and setViewInfo builds a PaperStateBean, hands it and the questions to
 * the adapter, and attaches the page listener. Network replies arrive on netHandler keyed by the
 * request code in msg.arg1, with the outcome in msg.what. Successful loads store the questions and
 * call formatQuestionData. Failures are repackaged by redispatchMessage onto loadingHandler, which
 * reports the error and closes the screen. Choices in the settings popup come back on popupHandler
 * by view id, and the broadcast receiver is registered in initParams and unregistered in
 * onDestroy.
 */
package com.zaltano.school369.teacher.ui.paper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.LoadingDialogUtil;
import app.util.ToastUtil;

import app.cache.QuestionTypeCacheManager;

import api.ExamApi;
import api.JobApi;

import com.universalvideoview.UniversalVideoView;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.bean.ExamResultInfo;
import com.zaltano.acc369common.model.bean.PaperStateBean;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.model.bean.QuestionStatistics;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.ui.paper.BasePaperActivity;
import com.zaltano.acc369common.ui.paper.PaperUtil;
import com.zaltano.acc369common.ui.paper.UniversalMediaController;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.view.customview.CounterChronometer;
import com.zaltano.school369.teacher.R;

import app.ui.click.DebouncedClickListener;

import app.audio.AudioPlayer;

import java.util.List;

/**
 * 按页懒加载题目的试卷界面
 */
public abstract class LazyloadPaperActivity extends BasePaperActivity {
    /**
     * Log tag used by the network handler and the page listener.
     */
    private static final String TAG = "LazyloadPaperActivity";
    protected LinearLayout mLlPublish;
    protected LinearLayout mLlNextStep; // 老师编辑成绩， 下一步

    /**
     * Copied into the paper state in setViewInfo, and refreshed from jobAnnotationComplete when
     * responses 10007 and 10009 arrive.
     */
    protected int mAnnotationComplete;
    /**
     * Passed into the paper state through setCanAnnotation in setViewInfo.
     */
    protected boolean mCanAnnotation;
    /**
     * Handed to the pager adapter together with mJobId when setViewInfo builds it.
     */
    protected long mStudentUid;


    protected LinearLayout mLlBottomButton;
    protected LinearLayout mLlOperation;

    protected TextView mTvReplace;
    protected TextView mTvDeleteQuestion;
    protected TextView mTvConfirm;

    /**
     * Passed to the pager adapter constructor alongside the question list.
     */
    protected List<QuestionStatistics> mQuestionStatisticsList;
    /**
     * Created on the first showPopwin call; later calls to initPopupWindow dismiss this instance
     * instead of building a new one.
     */
    protected PopupWindowPaper pop;

    /**
     * Registered for the load_file action in initParams and unregistered in onDestroy, so both
     * calls must stay paired.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };

    /**
     * PopupWindowPaper receives this handler and reports the tapped item's view id in msg.arg1,
     * not msg.what. A catch wraps the whole switch, so a bad currIndex or a failed adapter cast
     * only prints a stack trace and the popup action is dropped.
     */
    Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            try {
                switch (msg.arg1) {
                    case R.id.ll_collect_item:
                        Log.v("MenuPopuPaper", " handleMessage... collect");
                        // A collectFlag of 1 means the question is collected, so the tap removes
                        // it; any other value adds it. The toast is shown as soon as collectDel or
                        // collectAdd returns.
                        if (mQuestionList.get(currIndex).collectFlag == 1) {
                            collectDel();
                            Toast.makeText(mContext, "已取消收藏", Toast.LENGTH_SHORT).show();
                        } else {
                            collectAdd();
                            Toast.makeText(mContext, "收藏成功", Toast.LENGTH_SHORT).show();

                        }

                        break;
                    // This branch only logs; selecting delete changes nothing here.
                    case R.id.ll_delete_item: //删除
                        Log.v("MenuPopuPaper", " handleMessage... del");
                        break;
                    case R.id.ll_font_s: //字体S
                        Log.v("MenuPopuPaper", " handleMessage... font s");
                        // The three font sizes map to array slots 0, 1 and 2 for S, M and L; the
                        // paper state takes the new size, which the rebuilt pages read.
                        mFontSize = mFontSizeArray[0];
                        mPaperStateBean.setFontSize(mFontSize);
                        ((LazyloadPaperFragmentPagerAdapter) mPagerAdapter).updateViewFontSize(mFontSize);
                        break;
                    case R.id.ll_font_m: //字体M
                        Log.v("MenuPopuPaper", " handleMessage... font m");
                        mFontSize = mFontSizeArray[1];
                        mPaperStateBean.setFontSize(mFontSize);
                        ((LazyloadPaperFragmentPagerAdapter) mPagerAdapter).updateViewFontSize(mFontSize);
                        break;
                    case R.id.ll_font_l: //字体L
                        Log.v("MenuPopuPaper", " handleMessage... font l");
                        mFontSize = mFontSizeArray[2];
                        mPaperStateBean.setFontSize(mFontSize);
                        ((LazyloadPaperFragmentPagerAdapter) mPagerAdapter).updateViewFontSize(mFontSize);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    @Override
    protected void initParams() {
        super.initParams();
        // super.initParams runs first so the base fields are set. The receiver registered here is
        // released in onDestroy.
        BroadcastUtil.registerActivityReceiver(this, broadcastReceiver, "com.zaltano.school.subject_question.load_file");

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_paper;
    }

    @Override
    protected void initView() {
        super.initView();
        // super.initView runs before these lookups. Many of the assigned fields belong to the base
        // class, and setTopbarInfo, setTopPaperNameInfo and the popup code read them, so initView
        // must run before those methods.
        line = findViewById(R.id.topbar_line);
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mChronometer = (CounterChronometer) findViewById(R.id.chronometer);
        tvTopbarTitle = (TextView) findViewById(R.id.tv_title);
        mLlAnswerCard = (LinearLayout) findViewById(R.id.ll_answer_card);
        mIvAnswerCard = (ImageView) findViewById(R.id.iv_answer_card);
        mTvAnswerCard = (TextView) findViewById(R.id.tv_answer_card);
        mLlTopbarAnalysis = (LinearLayout) findViewById(R.id.ll_topbar_analysis);
        mCbTopbarAnalysis = (CheckBox) findViewById(R.id.cb_topbar_analysis);
        mLlPaperSetting = (LinearLayout) findViewById(R.id.ll_paper_setting);
        mTvPaperSetting = (TextView) findViewById(R.id.tv_paper_setting);
        mIvPaperSetting = (ImageView) findViewById(R.id.iv_paper_setting);
        mLlReplaceQuestion = (LinearLayout) findViewById(R.id.ll_replace_question);
        mLlPublish = (LinearLayout) findViewById(R.id.ll_publish);
        mLlNextStep = (LinearLayout) findViewById(R.id.ll_next_step);
        mLlGenerateAnswer = (LinearLayout) findViewById(R.id.ll_generate_answer);
        mLlPaperName = (LinearLayout) findViewById(R.id.ll_paper_name);
        mTvPaperName = (TextView) findViewById(R.id.tv_paper_name);
        mTvPage = (TextView) findViewById(R.id.tv_page);
        mTvTotalPage = (TextView) findViewById(R.id.tv_total_page);
        mTvPaperType = (TextView) findViewById(R.id.tv_paper_type);
        mRlPaperContent = (RelativeLayout) findViewById(R.id.rl_paper_content);
        mViewPager = (ViewPager) findViewById(R.id.vp_content);
        mLlBottomButton = (LinearLayout) findViewById(R.id.ll_bottom_button);
        mLlOperation = (LinearLayout) findViewById(R.id.ll_operation);
        mTvReplace = (TextView) findViewById(R.id.tv_replace);
        mTvDeleteQuestion = (TextView) findViewById(R.id.tv_delete_question);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);

        // Only a type 6 paper used for "e" passes true as the chronometer's second argument. This
        // is the same case in which setTopbarInfo seeds the counter with the job's remaining
        // answer time. mUseFor must be non-null for type 6, because equals is called on it.
        if (mPaperType == 6 && mUseFor.equals("e")) {
            //作业试卷
            mChronometer.configure("HH:mm:ss", true);
        } else {
            mChronometer.configure("HH:mm:ss", false);
        }
        // Takes the shared dialog instance so that mAnswersCard is non-null before any answer card
        // is opened; openAnswerCardDialog replaces it later.
        mAnswersCard = PreloadAnswerCardDialog.getInstance();
    }

    @Override
    protected void setViewInfo() {
        // Both calls read mQuestionList.get(currIndex), so the list must already hold an entry at
        // currIndex when setViewInfo runs.
        setTopbarInfo();
        setTopPaperNameInfo();
        // The adapter receives this exact instance, so the setFontSize calls in popupHandler
        // change the object it holds, until openAnswerCardDialog assigns a new bean to the field.
        mPaperStateBean = new PaperStateBean(mPaperType, isShowAnalysis(), isShowExplain(), mFontSize, getShowCata(), "", true);
        mPaperStateBean.setUseFor(mUseFor);
        /**
         * 设置标注是否完成的标记
         */
        mPaperStateBean.setAnnotationComplete(mAnnotationComplete);
        /**
         * 设置是否可以标注
         */
        mPaperStateBean.setCanAnnotation(mCanAnnotation);

        mPagerAdapter = new LazyloadPaperFragmentPagerAdapter(getSupportFragmentManager(), mJobId, mStudentUid, mQuestionList, mQuestionStatisticsList, mPaperStateBean);
        mViewPager.setAdapter(mPagerAdapter);
        MyOnPageChangeListener myPageChangeListener = new MyOnPageChangeListener();
        // The listener is not attached yet, so this direct call runs the first page's work once:
        // it syncs the topbar and, when not in analysis mode, calls updateQuestion for currIndex.
        myPageChangeListener.onPageSelected(currIndex);
        mViewPager.setOnPageChangeListener(myPageChangeListener);
        isBegin = true;

        // Only a positive jump index moves the pager, and it moves without animation; 0 leaves the
        // first page shown. Because the listener is now attached, the move also runs
        // onPageSelected.
        if (mJumpIndex > 0) {
            mViewPager.setCurrentItem(mJumpIndex, false);
        }
    }

    @Override
    protected void setTopbarInfo() {
        // Answering mode shows and starts the chronometer and hides the title. Analysis mode stops
        // and hides the chronometer and shows the title instead.
        if (!isShowAnalysis()) {
            if (mPaperType == 6 && mUseFor.equals("e")) {

                try {
                    // The counter starts from leftAnswerTime. For a value of 120, the counter is
                    // set to 120 and the time-out listener is attached. For 0, the paper is
                    // submitted at once with false. A negative value only sets the counter. A null
                    // result or job is caught below, and the chronometer still starts.
                    mChronometer.setSeconds(mResultInfo.result.job.leftAnswerTime);
                    if (mResultInfo.result.job.leftAnswerTime > 0) {
                        mChronometer.setOnTimeCompleteListener(new CounterChronometer.CounterListener() {
                            @Override
                            public void onTimeComplete() {
                                // When time runs out, a toast is shown and the paper is submitted
                                // with true.
                                ToastUtil.showToast(mContext, "考试时间已结束");
                                submitPaper(true);

                            }

                            @Override
                            public void onCritical() {
                                // 临近结束时自动保存一次答案
                                submitAnswer();
                            }
                        });
                    } else if (mResultInfo.result.job.leftAnswerTime == 0) {
                        submitPaper(false);

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            } else {
                // Papers that are not type 6 exams start their counter from 0.
                mChronometer.setSeconds(0);

            }
            mChronometer.setVisibility(View.VISIBLE);
            // The counter is started on every answering-mode path, including right after
            // submitPaper(false).
            mChronometer.start();
            tvTopbarTitle.setVisibility(View.GONE);
            // The generate-answer button appears only in answering mode and only while
            // isNeedGenerateAnswer is set.
            if (isNeedGenerateAnswer) {
                mLlGenerateAnswer.setVisibility(View.VISIBLE);

            } else {
                mLlGenerateAnswer.setVisibility(View.GONE);
            }
        } else {
            mChronometer.setVisibility(View.GONE);
            mChronometer.stop();

            mLlGenerateAnswer.setVisibility(View.GONE);

            // The title text is replaced only when mTitleName is non-empty; otherwise the existing
            // text stays.
            if (!TextUtils.isEmpty(mTitleName)) {
                tvTopbarTitle.setText(mTitleName);

            }
            tvTopbarTitle.setVisibility(View.VISIBLE);

        }
        // Only types 2, 3 and 5 can show the analysis toggle, and only while mIsForceHide is
        // false. Every type shows the settings entry and hides replace-question. The null checks
        // allow for a layout that lacks ll_replace_question.
        switch (mPaperType) {
            case 2:
            case 3:
            case 5:
                if (mIsForceHide) {
                    mLlTopbarAnalysis.setVisibility(View.GONE);
                } else {
                    mLlTopbarAnalysis.setVisibility(View.VISIBLE);

                }
                mLlPaperSetting.setVisibility(View.VISIBLE);
                if (mLlReplaceQuestion != null) {
                    mLlReplaceQuestion.setVisibility(View.GONE);
                }
                break;

            default:
                mLlTopbarAnalysis.setVisibility(View.GONE);
                mLlPaperSetting.setVisibility(View.VISIBLE);
                if (mLlReplaceQuestion != null) {
                    mLlReplaceQuestion.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void setTopPaperNameInfo() {
        mTvPaperName.setText(mPaperName);
        // Appending to "" turns the number into a String, so setText is not treated as a resource
        // id.
        mTvPage.setText(mQuestionList.get(currIndex).questionNo + "");

        mTvTotalPage.setText(mQuestionList.size() + "");

        // The type label is looked up in the cache from the current question's subjectId and
        // questionType.
        mTvPaperType.setText(QuestionTypeCacheManager.getInstance().getQuestionTypeName(mQuestionList.get(currIndex).subjectId, mQuestionList.get(currIndex).questionType));

        // The wrong-answer colour is used only when all four tests pass (analysis shown,
        // explanation shown, the paper type shows answer status, and the question is objective)
        // and the answer is also incorrect. Every other case gets the normal topbar colour.
        if (isShowAnalysis() && isShowExplain() && PaperUtil.isShowAnswerStatus(mPaperType) && PaperUtil.isObjectiveQuestion(mQuestionList.get(currIndex))) { //显示解析
            if (PaperUtil.isAnswerCorrect(mQuestionList.get(currIndex))) {
                mLlPaperName.setBackgroundColor(getResources().getColor(R.color.bg_color_topbar));
            } else {
                mLlPaperName.setBackgroundColor(getResources().getColor(R.color.bg_color_wrong_answer));
            }
        } else {
            mLlPaperName.setBackgroundColor(getResources().getColor(R.color.bg_color_topbar));
        }

        // Big questions hide the page number; all other questions show it.
        if (PaperUtil.isBigQuestion(mQuestionList.get(currIndex))) {
            mTvPage.setVisibility(View.GONE);
        } else {
            mTvPage.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initPopupWindow() {
        // A second call does not rebuild the popup. On repeat calls showPopwin first dismisses the
        // popup and restores the icon, then shows the same popup again.
        if (pop != null) {
            hidePopupWindow();
        } else {
            pop = new PopupWindowPaper(this, mPaperType, popupHandler);
            pop.initPopupWindow();
        }
    }

    @Override
    public void showPopwin() {
        try {
            initPopupWindow();
            // With a null list nothing is shown. The current question's collectFlag is passed so
            // the popup can reflect the collect state.
            if (mQuestionList != null) {
                pop.show(mLlPaperSetting, mQuestionList.get(currIndex).collectFlag);
                mIvPaperSetting.setImageResource(R.drawable.icon_paper_setting_choose);
                mTvPaperSetting.setTextColor(getResources().getColor(R.color.text_color_blue));
            }


        } catch (Exception e) {
            // Any failure while showing the popup is reported instead of crashing the screen.
            reportPaperActivityError(e);
        }
    }


    @Override
    public void hidePopupWindow() {
        // Assumes pop has already been created by initPopupWindow. It restores the normal icon and
        // text colour that showPopwin changed.
        pop.dismiss();
        mIvPaperSetting.setImageResource(R.drawable.icon_paper_setting_normal);
        mTvPaperSetting.setTextColor(getResources().getColor(R.color.text_color_paper));
    }

    @Override
    protected void initViewVideoExplain() {
        mFlVideoExplain = (FrameLayout) findViewById(R.id.fl_video_explain);
        mVideoExplain = (UniversalVideoView) findViewById(R.id.uvv_video_explain);
        mMediaControllerExplain = (UniversalMediaController) findViewById(R.id.umc_media_controller);
    }

    @Override
    protected void setSkin() {

    }

    @Override
    protected void openAnswerCardDialog() {
        // The answer card gets a fresh paper state with the catalogue flag forced to false, and
        // this new bean replaces the field the pager built from.
        mPaperStateBean = new PaperStateBean(mPaperType, isShowAnalysis(), isShowExplain(), mFontSize, false, "", true);
        mPaperStateBean.setUseFor(mUseFor);
        // The dialog returned here replaces mAnswersCard, so case 2011 dismisses this instance.
        mAnswersCard = PreloadAnswerCardDialog.openDialog(this, mPaperName, mQuestionList, mResultInfo, mPaperStateBean, mViewPager, mChronometer);
    }

    /**
     * A message that is being delivered cannot be sent again on Android, so a new one is built.
     * BadOnline is kept as it is, and every other outcome becomes doError. obj is carried over so
     * that loadingHandler can read the error from it.
     */
    protected void redispatchMessage(Message msg) {
        Message tmpMessage = new Message();
        if (msg.what == R.id.BadOnline) {
            tmpMessage.what = R.id.BadOnline;
        } else {
            tmpMessage.what = R.id.doError;

        }
        tmpMessage.obj = msg.obj;
        loadingHandler.sendMessage(tmpMessage);
    }

    @Override
    protected void setHandler() {
        // Every reply first hides the loading dialog. msg.arg1 carries the request code, and
        // msg.what carries doSuccess, BadOnline or an error.
        this.netHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                LoadingDialogUtil.hideLoading();

                AspLog.a(TAG, "netHandler=" + msg.arg1 + "=(" + msg.what + ")");
                try {
                    switch (msg.arg1) {
                        // After a successful submit, the screen switches to analysis at the first
                        // question, is marked submitted, and requests the result under code 10007:
                        // the job API for type 6, the exam API otherwise. That reply returns to
                        // this handler as case 10007.
                        case 2003:
                            if (msg.what == R.id.doSuccess) {
                                mIsShowAnalysis = true;
                                currIndex = 0;
                                mIsSubmitPaper = true;
                                isPopAnswerCard = true;
                                if (mPaperType == 6) {
                                    JobApi.getInstance().getJobPaperResult(mContext, netHandler, mSessionId, mJobId, 10007);
                                } else {
                                    ExamApi.getInstance().getPaperResult(mContext, netHandler, mSessionId, mSubjectId, mCardId, 1, 10007);
                                }
                            } else {
                                // A BadOnline reply to the submit request is not acted on here.
                                if (msg.what != R.id.BadOnline) {
                                    try {
                                        ErrorInfo errorInfo = (ErrorInfo) msg.obj;
                                        errorInfo.processErrorCode(mContext);
                                        if (errorInfo.error != null) {

                                            // A null code is mapped to "" because switching on a
                                            // null String throws. The five listed codes take the
                                            // same result-loading path as success but leave
                                            // mIsSubmitPaper unchanged. Any other code closes the
                                            // screen. If error is null, only processErrorCode
                                            // runs.
                                            switch (errorInfo.error.code != null ? errorInfo.error.code : "") {
                                                case "2436":
                                                case "2606":
                                                case "2607":
                                                case "11003":
                                                case "102040":
                                                    mIsShowAnalysis = true;
                                                    currIndex = 0;
                                                    isPopAnswerCard = true;
                                                    if (mPaperType == 6) {
                                                        JobApi.getInstance().getJobPaperResult(mContext, netHandler, mSessionId, mJobId, 10007);
                                                    } else {
                                                        ExamApi.getInstance().getPaperResult(mContext, netHandler, mSessionId, mSubjectId,
                                                                mCardId, 1, 10007);
                                                    }
                                                    //明确标注的错误情况
                                                    break;
                                                default:
                                                    //默认情况
                                                    finish();
                                                    break;
                                            }

                                        }


                                    } catch (Exception e) {
                                        // A reply whose obj cannot be handled as an ErrorInfo gets
                                        // a data-error toast and closes the screen.
                                        reportPaperActivityError(e);
                                        ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.commontips) + "(数据错误)");
                                        finish();
                                    }
                                }

                            }

                            break;
                        // These first-load codes treat a missing result or question list as a
                        // failure. For example, a result with null questions is redispatched,
                        // reaches loadingHandler, and the screen finishes.
                        case 10001:
                        case 10002:
                        case 10003:
                        case 10006:
                        case 10011:
                        case 10012: {
                            ExamResultInfo resultInfo = (ExamResultInfo) msg.obj;
                            if (resultInfo.result == null || resultInfo.result.questions == null) {
                                redispatchMessage(msg);
                            } else {
                                mResultInfo = resultInfo;
                                try {

                                    // The card id, the question list and mResultInfo all come from
                                    // this response, and then formatQuestionData rebuilds the
                                    // display from them.
                                    mCardId = resultInfo.result.cardId;
                                    mQuestionList = resultInfo.result.questions;
                                    formatQuestionData();
                                } catch (Exception e) {
                                    reportPaperActivityError(e);
                                    redispatchMessage(msg);
                                }
                            }

                        }
                        break;
                        // These codes clear the card id and, unlike the first-load codes, leave
                        // mResultInfo as it was.
                        case 10004:
                        case 10005:
                        case 10008: {
                            ExamResultInfo resultInfo = (ExamResultInfo) msg.obj;
                            if (resultInfo.result == null || resultInfo.result.questions == null) {
                                redispatchMessage(msg);
                            } else {
                                try {
                                    mCardId = null;
                                    mQuestionList = resultInfo.result.questions;
                                    // Code 10004 marks every returned question as collected.
                                    if (msg.arg1 == 10004) {
                                        for (int i = 0; i < mQuestionList.size(); i++) {
                                            mQuestionList.get(i).collectFlag = 1;
                                        }
                                    }

                                    // Outside analysis mode, stored answers are cleared so the
                                    // questions start unanswered.
                                    if (!isShowAnalysis()) {
                                        PaperUtil.cleanAnswerSet(mQuestionList);
                                    }


                                    formatQuestionData();
                                } catch (Exception e) {
                                    reportPaperActivityError(e);
                                    redispatchMessage(msg);
                                }
                            }
                        }
                        break;
                        // Unlike the other load codes, 10007 checks msg.what before reading the
                        // result. setPaperResult runs outside the inner try, so an exception from
                        // it is caught by the outer catch, which also redispatches.
                        case 10007: {
                            ExamResultInfo resultInfo = (ExamResultInfo) msg.obj;
                            if (msg.what == R.id.doSuccess) {
                                if (resultInfo.result == null || resultInfo.result.questions == null) {
                                    redispatchMessage(msg);
                                } else {
                                    setPaperResult(resultInfo);
                                    try {
                                        // Card data is copied into the result only when the
                                        // response includes a card.
                                        if (resultInfo.result.card != null) {
                                            setCardInfoToResultInfo(resultInfo);
                                        }

                                        mCardId = resultInfo.result.cardId;
                                        mQuestionList = resultInfo.result.questions;
                                        mResultInfo = resultInfo;

                                        mAnnotationComplete = resultInfo.result.jobAnnotationComplete;
                                        setExplain(mResultInfo);

                                        formatQuestionData();


                                    } catch (Exception e) {
                                        reportPaperActivityError(e);
                                        redispatchMessage(msg);
                                    }
                                }
                            } else {
                                redispatchMessage(msg);
                            }
                        }


                        break;
                        // Loads like the first-load codes but keeps the current mCardId, and
                        // refreshes the annotation flag.
                        case 10009: {
                            ExamResultInfo resultInfo = (ExamResultInfo) msg.obj;
                            if (resultInfo.result == null || resultInfo.result.questions == null) {
                                redispatchMessage(msg);
                            } else {
                                mResultInfo = resultInfo;
                                try {
                                    mQuestionList = resultInfo.result.questions;
                                    mAnnotationComplete = resultInfo.result.jobAnnotationComplete;
                                    formatQuestionData();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    reportPaperActivityError(e);
                                    redispatchMessage(msg);
                                }
                            }
                        }
                        break;

                        // A submit reply changes state only when its error code is 11003; in that
                        // case the paper is marked as already submitted.
                        case 2009:
                            AspLog.a(TAG, "submit OK,Message OK");
                            ResultStateInfo resultStateInfo = (ResultStateInfo) msg.obj;

                            // Calling equals on the literal avoids an exception when error.code is
                            // null.
                            if (resultStateInfo.error != null && "11003".equals(resultStateInfo.error.code)) {
                                // 如果是阅卷中，就已经提交过了
                                AspLog.a(TAG, resultStateInfo.error.message);
                                mIsSubmitPaper = true;
                            }
                            break;
                        // The analysis, explanation and submitted flags are set before the result
                        // is rebuilt and the topbar and page are refreshed. The answer card then
                        // opens over the updated pages.
                        case 2010:
                            mIsShowAnalysis = true;
                            isShowExplain = true;
                            mIsSubmitPaper = true;

                            buildPaperResultInfo();
                            setPaperResult(mResultInfo);
                            setTopbarInfo();
                            setTopPaperNameInfo();
                            mPagerAdapter.notifyDataSetChanged();
                            openAnswerCardDialog();
                            if (mPagerAdapter.getCount() == 1 && PaperUtil.isBigQuestion(mQuestionList.get(currIndex).questionType)) {
                            }
                            break;

                        // Removes the current question and refreshes the pager. The answer card is
                        // closed if it is open, which relies on mAnswersCard being non-null.
                        case 2011:

                            mQuestionList.remove(currIndex);
                            mPagerAdapter.notifyDataSetChanged();

                            if (mAnswersCard.isShowing()) {
                                mAnswersCard.dismiss();
                            }

                            AspLog.a(TAG,
                                    "count:" + mQuestionList.size() + " fragment size:" + fragmentList.size() + " currIndiex:" + currIndex);

                            if (mQuestionList.size() > 0) {
                                // Clamps the index after removing the last item. For example,
                                // deleting index 4 of 5 questions leaves 4 questions, and
                                // currIndex becomes 3.
                                if (currIndex >= mQuestionList.size()) {
                                    currIndex = mQuestionList.size() - 1;
                                }

                                // Setting the item that is already current does not call
                                // onPageSelected, so the pager first moves to a different page and
                                // then back, which forces the refresh. For currIndex 0 it goes to
                                // 1 and back to 0. With one question left, ViewPager clamps 1 to
                                // 0.
                                mJumpIndex = currIndex;
                                if (mJumpIndex != 0) {
                                    mViewPager.setCurrentItem(0, false);
                                    mViewPager.setCurrentItem(mJumpIndex, false);

                                } else {
                                    mViewPager.setCurrentItem(1, false);
                                    mViewPager.setCurrentItem(mJumpIndex, false);

                                }
                            } else {
                                // When no questions are left, the screen closes.
                                finish();
                            }
                            break;

                    }
                } catch (Exception e) {
                    // Any exception while handling a reply is redispatched. loadingHandler's own
                    // catch covers an obj that is not an ErrorInfo, so the screen still finishes.
                    reportPaperActivityError(e);
                    redispatchMessage(msg);
                }
            }
        };

        // Driven by msg.what. doGetting shows the loading dialog; doError and BadOnline both end
        // in finish().
        this.loadingHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case R.id.doGetting:
                        LoadingDialogUtil.showLoading(mContext, R.string.loading, okl, false);
                        break;
                    case R.id.doError:
                        try {
                            LoadingDialogUtil.hideLoading();
                            ErrorInfo errorInfo = (ErrorInfo) msg.obj;
                            // For error code 2622, the paper type and code go back to the caller
                            // with result code 200, and processErrorCode is skipped. Every other
                            // error is processed instead. Both paths then finish.
                            if (errorInfo.error != null && "2622".equals(errorInfo.error.code)) {
                                Intent result = new Intent();
                                result.putExtra("paperType", mPaperType);
                                result.putExtra("errorCode", errorInfo.error.code);
                                setResult(200, result);

                            } else {
                                errorInfo.processErrorCode(mContext);
                            }

                        } catch (Exception e) {
                            reportPaperActivityError(e);
                            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.commontips) + "(数据错误)");
                        }
                        finish();
                        break;
                    // A BadOnline message closes the screen with no message shown.
                    case R.id.BadOnline:
                        finish();
                        break;
                }
            }
        };
    }


    @Override
    protected void setClickListener() {
        // Assigned before super.setClickListener runs, so the base class sees this listener when
        // that call is made.
        this.onClickListener = new DebouncedClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_generate_answer:
                        // Fills in the correct answers and then rebuilds the display with
                        // formatQuestionData.
                        PaperUtil.generateRightAnswerSet(mQuestionList);
                        formatQuestionData();
                        break;
                    case R.id.ll_answer_card:
                        // Before the card opens, oldIndex is recorded and updateQuestion runs for
                        // the current page; an empty or null list does nothing.
                        if (mQuestionList != null && mQuestionList.size() > 0) {
                            oldIndex = currIndex;
                            updateQuestion();
                            openAnswerCardDialog();
                        }
                        break;

                    case R.id.ll_paper_setting:
                        showPopwin();
                        break;
                    default:
                        break;
                }
            }
        };
        super.setClickListener();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in initParams.
        BroadcastUtil.unregisterActivityReceiver(this, broadcastReceiver);
    }

    /**
     * Keeps currIndex in step with the pager, and opens the answer card when the user drags past
     * the last page.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            AspLog.e(TAG, "onPageSelected=" + position + " questionNum:" + mQuestionList.size() + " currIndex:" + currIndex);
            // oldIndex must be saved before currIndex is overwritten. The answer is saved through
            // updateQuestion only in answering mode.
            oldIndex = currIndex;
            currIndex = position;
            hideVideoExplain();
            setTopPaperNameInfo();
            if (!isShowAnalysis()) {
                updateQuestion();
            }
            // Every page change resets the audio player and hides the soft keyboard.
            AudioPlayer.getInstance().reset();
            DensityUtil.hideSoftInput(mContext);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                // State 0 is ViewPager's idle state, reached after each swipe settles.
                case 0:
                    // count is the index of the last page. Video is paused unless the pager has
                    // only one page.
                    int count = mViewPager.getAdapter().getCount() - 1;

                    // 暂停视频答案
                    if (count != 0) {
                        pauseVideo();
                    }

                    // isFirstPage keeps the first arrival at the last page from opening the card.
                    // With 5 pages, settling on page 3 sets the flag to true. Settling on page 4
                    // finds it true, so no card opens and the flag becomes false. Dragging past
                    // the end settles on page 4 again, finds it false, and opens the answer card
                    // in answering mode.
                    if (mViewPager.getCurrentItem() == count) {//最后一页

                        if (!isFirstPage) {
                            AspLog.a(TAG, "mPager.getAdapter().getCount()" + mViewPager.getAdapter().getCount());
                            try {
                                if (!isShowAnalysis()) {
                                    oldIndex = currIndex;
                                    updateQuestion();

                                    openAnswerCardDialog();

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                        isFirstPage = false;
                        AspLog.a(TAG, " isFirstPage:" + isFirstPage);
                    } else {

                        // Settling on any earlier page sets the flag again, so the next arrival at
                        // the last page once more skips the card.
                        if (mViewPager.getCurrentItem() < count) {
                            isFirstPage = true;
                            AspLog.a(TAG, " isFirstPage:" + isFirstPage);

                        }
                    }
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {


        }
    }
}
