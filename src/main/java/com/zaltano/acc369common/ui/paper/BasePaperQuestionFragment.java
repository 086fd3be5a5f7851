/*
 * Abstract base fragment for one question page, used for big questions and their children.
 * initParams reads index, job, student, question and parent question from the arguments, and font,
 * display flags and paper state from the host BasePaperActivity. setViewInfo applies the font,
 * shows or hides the video spacer, and for big questions reserves room below the scroll view for a
 * bottom bar. mLlBottom, mScrollViewMain and llVideoHeight are used without checks, so subclasses
 * must bind them before setViewInfo runs. Lifecycle overrides dismiss the network dialog on pause
 * and release the PaperQuestion when the view is destroyed.
 */
package com.zaltano.acc369common.ui.paper;

import android.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zaltano.acc369common.model.bean.PaperStateBean;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.open.umeng.UmengEvents;
import com.zaltano.acc369common.ui.base.BaseFragment;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.DensityUtil;

import app.audio.AudioPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 存放题目的界面，包括大题和小题
 */
public abstract class BasePaperQuestionFragment extends BaseFragment {
    private static final String TAG = "BasePaperQuestionFragment";
    protected ScrollView mScrollViewMain;//题目内容和答案解析
    protected LinearLayout llMainPaper;

    protected LinearLayout llAnalysis;//答案解析
    protected Question mQuestion;
    protected Question mParentQuestion;//父题
    protected List<Question> mChildQuestionList = new ArrayList();//子题
    /**
     * Optional; destroyed in onDestroyView only when a subclass set it.
     */
    protected PaperQuestion mPaperQuestin;
    protected LinearLayout mLlQuestionAnnotation;//题目批注
    protected LinearLayout mLlBottom;
    protected ImageButton mIbtnBotton;
    View.OnClickListener mVideoClickListener;//视频解析监听
    protected BasePaperActivity mActivity;
    protected BasePaperAnalysis mPaperAnalysis;
    protected int mIndex;
    protected float mFontSize = 14;
    protected int mSkinType;
    protected String mJobId;
    protected long mStudentUid;
    protected int mAnnotationComplete;
    protected LinearLayout llVideoHeight;
    protected DialogFragment networkDialog;
    protected boolean mCanAnnotation;

    protected boolean mShowCata;//显示展开目录
    protected int mPaperType;
    protected String mCataString;//目录
    protected PaperStateBean mPaperStateBean;
    protected PagerAdapter mChildPagerAdapter;//存储子题的PagerAdapter
    protected ViewPager mChildViewPager;//存储子题的viewpager
    public boolean mIsShowAnalysis = false;
    public boolean mIsShowExplain = false;

    @Override
    protected void initParams() {
        // The host must be a BasePaperActivity, otherwise this cast throws; getArguments must also
        // be non-null because the reads below use it directly.
        mActivity = (BasePaperActivity) getActivity();
        mIndex = getArguments().getInt("index");
        mJobId = getArguments().getString("jobId");
        mStudentUid = getArguments().getLong("studentUid");
        mParentQuestion = (Question) getArguments().getSerializable("parentQuestion");
        mQuestion = (Question) getArguments().getSerializable("question");
        mFontSize = ((BasePaperActivity) getActivity()).getFontSize();

        mIsShowAnalysis = ((BasePaperActivity) getActivity()).isShowAnalysis();
        mIsShowExplain = ((BasePaperActivity) getActivity()).isShowExplain();
        // Catalogue text is fetched for this fragment's own question, which can be null if no
        // "question" argument was passed.
        mCataString = ((BasePaperActivity) getActivity()).getCataContent(mQuestion);

        mPaperStateBean = mActivity.getPaperStateBean();
        mPaperType = mPaperStateBean.getPaperType();
        mShowCata = mPaperStateBean.isShowCata();
        mAnnotationComplete = mPaperStateBean.getAnnotationComplete();
        mCanAnnotation = mPaperStateBean.isCanAnnotation();
    }

    @Override
    protected void setViewInfo(View view) {
        setFontSizeInfo(mFontSize);
        setVideoHeight(mActivity.isShowing());
        // measure(0, 0) measures the bar with unspecified size; the bottom margin comes from the
        // bar's layout-param height plus 20 px, so a height of 100 gives a margin of 120 and the
        // last content stays above the bar.
        if (PaperUtil.isBigQuestion(mQuestion)) {
            mLlBottom.setVisibility(View.VISIBLE);
            mLlBottom.measure(0, 0);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, mLlBottom.getLayoutParams().height + 20);
            mScrollViewMain.setLayoutParams(layoutParams);
        } else {
            mLlBottom.setVisibility(View.GONE);
            // Fresh full-size params with no margins also clear any margin left from an earlier
            // big-question layout.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mScrollViewMain.setLayoutParams(layoutParams);

        }
    }


    /**
     * Shows or hides the video spacer; the int overload below sets its height in pixels instead.
     */
    protected void setVideoHeight(boolean flag) {
        if (flag) {
            llVideoHeight.setVisibility(View.VISIBLE);
        } else {
            llVideoHeight.setVisibility(View.GONE);
        }
    }

    protected void setVideoHeight(int height) {
        ViewGroup.LayoutParams params = llVideoHeight.getLayoutParams();
        params.height = height;
        llVideoHeight.setLayoutParams(params);
    }


    protected void createAnalysisExplain(Question question) {
    }

    /**
     * 设置字号
     */
    private void setFontSizeInfo(float fontSize) {
        // Font changes reach the analysis only when both analysis and explanation are shown and a
        // subclass created mPaperAnalysis; otherwise the call is ignored.
        if (mIsShowAnalysis && mIsShowExplain && mPaperAnalysis != null) {
            mPaperAnalysis.setFontSize(fontSize);
        }
    }

    public class ChildOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Runs on every scroll step of the child pager, so audio is reset and the keyboard hidden
         * as soon as the user starts swiping.
         */
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            AudioPlayer.getInstance().reset();
            DensityUtil.hideKeyboard(mActivity);
        }

        @Override
        public void onPageSelected(int arg0) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    @Override
    public void onPause() {
        // The dialog is dismissed before super.onPause so it does not stay attached while the
        // fragment is paused.
        if (networkDialog != null && networkDialog.getShowsDialog()) {
            networkDialog.dismiss();
        }
        super.onPause();
        AspLog.log(TAG, "onPause()");
    }

    @Override
    public void onDestroyView() {
        if (mPaperQuestin != null) {
            mPaperQuestin.onDestroy();
        }
        super.onDestroyView();
    }

    /**
     * 上报异常
     */
    private void reportPaperFragmentError(Exception ex) {
        String paperInfoStr = mActivity.getPaperInfo();
        String infoStr = paperInfoStr + "\n" +
                "fragment's index:" + mIndex;
        if (null != mQuestion) {
            infoStr += "\nquestionId:" + mQuestion.questionId;
        }
        // The original exception is kept as the cause, and the message ends with lines such as
        // "fragment's index:3" plus the question id when a question exists.
        Exception ew = new Exception(infoStr, ex);
        UmengEvents.reportError(mActivity, ew);

    }
}
