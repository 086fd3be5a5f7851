/*
 * Abstract base screen for a question paper, built on BaseVideoPaperActivity. onCreate restores
 * the page index and card id, then calls initParams, initView, setClickListener, setHandler and
 * setData in that order, and setData hands loading to the subclass through initNetData. Once the
 * subclass has filled mQuestionList, formatQuestionData keeps a copy in mOriginQuestionList and
 * then either times the current question or builds a local ExamResultInfo. The wrong-only and
 * show-all views, the per-question timing and the collect actions all read and change that shared
 * list and currIndex. onDestroy broadcasts the paper's outcome.
 */
package com.zaltano.acc369common.ui.paper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.DateUtil;
import app.util.ToastUtil;

import app.dao.UserInfoPrefs;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.ExamResultInfo;
import com.zaltano.acc369common.model.bean.PaperStateBean;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.model.bean.ResultAssessmentInfo;
import com.zaltano.acc369common.open.umeng.UmengEvents;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DateUtils;
import com.zaltano.framework.view.customview.CounterChronometer;

import app.ui.click.DebouncedClickListener;

import app.audio.AudioPlayer;

import api.CollectApi;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePaperActivity extends BaseVideoPaperActivity {

	/**
	 * Static, so every paper screen in the process shares one value. initParams overwrites it from
	 * the intent. It falls back to 1 when the extra is missing or not positive, and only types 2,
	 * 3 and 5 let the analysis checkbox switch modes.
	 */
	public static int mPaperType = 0;
	/**
	 * 大题封装标识
	 */
	public static boolean isNeedGenerateAnswer = false;
	/**
	 * Becomes true only in onDestroy, after the base teardown has run.
	 */
	protected boolean mStopTread = false;
	protected boolean mCanAnnotation;
	protected int mAnnotationComplete;

	protected Activity mContext = null;
	protected String mSessionId = "";

	protected ImageView mIvLeft;

	protected CheckBox mCbTopbarAnalysis;
	protected LinearLayout mLlTopbarAnalysis;
	protected LinearLayout mLlAnswerCard;
	protected ImageView mIvAnswerCard;
	protected TextView mTvAnswerCard;
	protected LinearLayout mLlPaperSetting;
	protected ImageView mIvPaperSetting;
	protected LinearLayout mLlGenerateAnswer;
	protected LinearLayout mLlReplaceQuestion;
	protected LinearLayout mLlTopBar;

	protected TextView mTvPaperSetting;
	protected TextView mTvPage;
	protected TextView mTvTotalPage;
	protected CounterChronometer mChronometer;
	protected TextView mTvPaperType;
	protected TextView mTvPaperName;
	protected LinearLayout mLlPaperName;
	protected TextView tvTopbarTitle;
	protected View line;

	protected String moudleName;

	protected ViewPager mViewPager;
	protected PagerAdapter mPagerAdapter;

	protected boolean isShowExplain = true;// 是否显示答案和解析

	/**
	 * updateQuestion closes the timer of the question at oldIndex and starts the timer at
	 * currIndex, so both must be set by the caller before it runs.
	 */
	protected int oldIndex = 0;
	protected int currIndex = 0;
	protected int mJumpIndex = 0;// 记录跳转的题目下标
	protected int mTotal;

	protected String mTitleName;// 标题块
	protected String mPaperId;
	protected String mPaperName;
	protected String mJobId;

	protected RelativeLayout mRlPaperContent;
	protected boolean mIsRedo;// 是否重做
	protected boolean mIsRemove;// 是否是移出来的试卷
	protected String mUseFor;
	protected String mAnswerCardTitle;
	/**
	 * The list the pager shows. The wrong-only and show-all views refill it in place from
	 * mOriginQuestionList, so it must not be swapped for another instance.
	 */
	protected List<Question> mQuestionList;
	protected List<ResultAssessmentInfo.WeakPoint> mWeakSectionIdList = new ArrayList<>();
	protected List<Fragment> fragmentList = new ArrayList<>();
	protected String mCardId;

	protected LayoutInflater mInflater;

	protected BaseAnswerCardDialog mAnswersCard = null;
	protected Handler netHandler;
	protected Handler loadingHandler;

	protected int mPage = 1;
	protected int mPageSize = 15;
	/**
	 * 1000 * 60 * 5 = 300000 ms, that is five minutes.
	 */
	protected static final long SUBMIT_PAPER_INTERVAL = 1000 * 60 * 5;
	protected boolean isBegin = false;

	protected boolean isFirstPage = true;
	protected boolean isPopAnswerCard = true;
	protected float mFontSize = 14;// 设置试卷字号状态，外部可修改
	protected float[] mFontSizeArray = PaperUtil.sFontSizeArray;
	protected boolean mIsForceHide = false;// 强制隐藏最上方设置区域

	public boolean mIsSubmitPaper = false;// 是否提交过试卷
	protected static final String TAG = "BasePaperActivity";

	protected List<Question> mOriginQuestionList = new ArrayList<Question>();
	protected PaperStateBean mPaperStateBean;

	protected boolean mIsShowReport = true;

	protected boolean mIsShowAnalysis = false;

	protected int mSubjectId = 0;
	protected int mChapterId = 0;
	protected int mSectionId = 0;
	protected int mKnowledgeId = 0;

	protected ExamResultInfo mResultInfo = null;
	protected String mExamCourseId;

	protected boolean mCleanAnswerSet = false;

	protected DebouncedClickListener onClickListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only currIndex and cardId survive recreation; everything else is reloaded from the
		// intent and the network.
		if (savedInstanceState != null) {
			currIndex = savedInstanceState.getInt("currIndex");
			mCardId = savedInstanceState.getString("cardId");
		}
		AspLog.a(TAG, "onCreate() currIndex:" + currIndex);
		// 初始化对象
		setContentView(getContentViewId());
		initParams();
		initView();
		setClickListener();
		setHandler();
		setData();
	}

	protected void initParams() {
		mContext = this;
		mSessionId = UserInfoPrefs.getInstance(this).getAccessKey();
		Intent intent = getIntent();

		mPaperType = intent.getIntExtra("paperType", 1);
		mJobId = intent.getStringExtra("jobId");
		mPaperId = intent.getStringExtra("paperId");

		String cardId = intent.getStringExtra("cardId");
		// An intent card id replaces one restored from the bundle only when it is non-empty.
		if (!TextUtils.isEmpty(cardId)) {
			mCardId = cardId;
		}
		mIsShowAnalysis = intent.getBooleanExtra("isShowAnalysis", false);
		mIsRedo = intent.getBooleanExtra("isRedo", false);
		mTitleName = intent.getStringExtra("title");
		mPaperName = intent.getStringExtra("paperName");
		mUseFor = intent.getStringExtra("useFor");
		mIsRemove = intent.getBooleanExtra("isRemove", false);
		mAnswerCardTitle = getIntent().getStringExtra("answerCardTitle");
		mSubjectId = intent.getIntExtra("subjectId", 0);
		mChapterId = intent.getIntExtra("chapterId", 0);
		mSectionId = intent.getIntExtra("sectionId", 0);
		mKnowledgeId = intent.getIntExtra("knowledgeId", 0);
		mExamCourseId = intent.getStringExtra("examCourseId");

		AspLog.a(TAG, "subjectId:" + mSubjectId + " paperType:" + mPaperType + " isShowAnalysis:" + mIsShowAnalysis);

		if (mPaperType <= 0) {
			mPaperType = 1;
			AspLog.e(TAG, "ERROR PaperType NOT set");
		}
		mInflater = getLayoutInflater();

		// Built from the flags as they stand after parsing; the analysis checkbox later updates
		// this same object instead of making a new one.
		mPaperStateBean = new PaperStateBean(mPaperType, isShowAnalysis(), isShowExplain(), mFontSize, false, "", true);
		mPaperStateBean.setUseFor(mUseFor);

		sendUmengMsg();
	}

	protected void sendUmengMsg() {
		// Falls back to the class name when no subclass has set moudleName before initParams.
		if (TextUtils.isEmpty(moudleName))
			moudleName = "BasePaperActivity";

		UmengEvents.trackPaper(mContext, mSubjectId, moudleName, mIsShowAnalysis);
	}

	protected void setClickListener() {
		mIvLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// A failure while hiding the keyboard is reported, but the screen still finishes.
				try {
					InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
					View v = getCurrentFocus();
					if (v != null) {
						imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
					}
				} catch (Exception e) {
					reportPaperActivityError(e);
				}
				mContext.finish();
			}

		});

		// 答题卡
		mLlAnswerCard.setOnClickListener(onClickListener);

		// 显示解析
		mLlTopbarAnalysis.setOnClickListener(onClickListener);
		mLlPaperSetting.setOnClickListener(onClickListener);
		mLlGenerateAnswer.setOnClickListener(onClickListener);
		mCbTopbarAnalysis.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				// For any other paper type, ticking the box changes no state.
				if (mPaperType == 5 || mPaperType == 3 || mPaperType == 2) {
					mIsShowAnalysis = isChecked;
					isShowExplain = true;
					// The report and the analysis are mutually exclusive: checking the box hides
					// the report, and unchecking it shows the report again.
					mIsShowReport = !mIsShowAnalysis;
					setTopPaperNameInfo();
					buildPaperResultInfo();
					mPaperStateBean.setIsShowAnalysis(mIsShowAnalysis);
					mPaperStateBean.setIsShowExplain(isShowExplain);
					// The pages are rebuilt so each fragment picks up the new flags from
					// mPaperStateBean.
					mPagerAdapter.notifyDataSetChanged();
				}
			}
		});
		// With view-state saving off, the framework does not restore the checked state after
		// recreation. It therefore does not fire onCheckedChanged on its own.
		mCbTopbarAnalysis.setSaveEnabled(false);
	}

	protected void setData() {
		initNetData(mPaperType);
	}

	public abstract void initNetData(int paperType);

	public boolean isShowAnalysis() {
		return mIsShowAnalysis;
	}

	public boolean isShowExplain() {
		return isShowExplain;
	}

	public String getAnswerCardTitle() {
		return mAnswerCardTitle;
	}

	protected void formatQuestionData() {

		// A null or empty list shows the no-result toast and leaves the views untouched.
		if (mQuestionList != null && mQuestionList.size() > 0) {

			// The copy holds the same Question objects, not clones, so later changes to a question
			// show in both lists.
			mOriginQuestionList.clear();
			mOriginQuestionList.addAll(mQuestionList);
			PaperUtil.rebuildInfos(mQuestionList);
			// In analysis mode, a result is built locally from the questions for paper types that
			// need no submission, or when useFor is "x". Otherwise mResultInfo is left as the
			// subclass set it.
			if (isShowAnalysis()) {
				// 是答题认知报告，则解析及答案在答题卡内显示，对于非提交型的试卷是由questionList生成resultInfo
				if (!PaperUtil.isNeedSubmitPaperType(mPaperType) || mUseFor.equals("x"))
					buildPaperResultInfo();
			} else {
				// 不是答题或认知报告情况
				mQuestionList.get(currIndex).startTime = DateUtils.getCurrentTime();
				AspLog.a(TAG, String.format("currIndex:%d startTime:%s", currIndex, mQuestionList.get(currIndex).startTime));

			}

			// mAnswersCard must already exist by this point; any open card is closed before it is
			// possibly reopened below.
			if (mAnswersCard.isShowing())
				mAnswersCard.dismiss();

			if (isShowAnalysis() && isPopAnswerCard) {
				openAnswerCardDialog();
			}

			setViewInfo();

		} else {
			ToastUtil.showToast(mContext, getResources().getString(R.string.noResult));
		}

	}

	/**
	 * Copies the card's header fields onto the result's flat fields. answerState is cleared,
	 * lastScore is reset to 0 and questionSum is taken from the questions list. Any exception,
	 * such as a missing result, is reported rather than thrown.
	 */
	protected void setCardInfoToResultInfo(ExamResultInfo _resultInfo) {
		try {
			if (_resultInfo != null && _resultInfo.result.card != null) {
				ExamResultInfo.Card card = _resultInfo.result.card;
				_resultInfo.result.cardId = card.cardId;
				_resultInfo.result.passState = card.passState;
				_resultInfo.result.score = card.score;
				_resultInfo.result.answerState = "";
				_resultInfo.result.startTime = card.beginTime;
				_resultInfo.result.submitTime = card.submitTime;
				_resultInfo.result.pauseTime = card.pauseTime;
				_resultInfo.result.answerDuration = card.answerDuration;
				_resultInfo.result.passScore = card.passScore;
				_resultInfo.result.totalScore = card.total;
				_resultInfo.result.lastScore = 0;
				_resultInfo.result.questionSum = _resultInfo.result.questions.size();
			}
		} catch (Exception e) {
			reportPaperActivityError(e);
		}
	}

	/**
	 * Builds a result from the live list itself: result.questions is mQuestionList, so clearing
	 * answerState and isAnswerRight changes the shown questions. PaperUtil.rebuildInfos then runs
	 * on those same objects.
	 */
	public void buildPaperResultInfo() {
		ExamResultInfo _resultInfo = new ExamResultInfo();
		_resultInfo.result = new ExamResultInfo.Result();
		_resultInfo.result.questions = mQuestionList;
		_resultInfo.result.cardId = mCardId;
		_resultInfo.result.submitTime = DateUtil.currentDateTime();

		for (int i = 0; i < _resultInfo.result.questions.size(); i++) {
			_resultInfo.result.questions.get(i).answerState = null;
			_resultInfo.result.questions.get(i).isAnswerRight = null;
		}

		PaperUtil.rebuildInfos(mQuestionList);
		_resultInfo.result.questionSum = mQuestionList.size();
		_resultInfo.result.answerDuration = 0;

		int wrongNum = 0;
		int rightNum = 0;
		// Blank answers count as neither right nor wrong. Example: with 10 questions where 6 are
		// correct, 3 are answered wrongly and 1 is blank, rightNum is 6 and errorNum is 3.
		// answerDuration is the sum of every question's time.
		for (int i = 0; i < mQuestionList.size(); i++) {
			if (PaperUtil.isAnswerCorrect(mQuestionList.get(i))) {
				rightNum++;
			} else if (!PaperUtil.isEmptyAnswer(mQuestionList.get(i))) {
				// TODO 空白题重做我们算对
				wrongNum++;
			}
			_resultInfo.result.answerDuration = _resultInfo.result.answerDuration + mQuestionList.get(i).time;

		}
		_resultInfo.result.rightNum = rightNum;
		_resultInfo.result.errorNum = wrongNum;

		// Catalogs are carried over from the previous result when one is already held.
		if (mResultInfo != null && mResultInfo.result != null)
			_resultInfo.result.cataLogs = mResultInfo.result.cataLogs;
		mResultInfo = _resultInfo;
	}

	/**
	 * Only in analysis mode with a job present: the explanation is shown once serverTime has
	 * reached publishAnswerTime. For example, serverTime 100 with publishAnswerTime 120 hides it.
	 * Without a job, isShowExplain keeps its value.
	 */
	protected void setExplain(ExamResultInfo _resultInfo) {
		// 设置是否解析
		try {
			if (isShowAnalysis()) {
				if (_resultInfo != null && _resultInfo.result != null && _resultInfo.result.job != null) {
					if (_resultInfo.result.job.serverTime >= _resultInfo.result.job.publishAnswerTime) {
						isShowExplain = true;
					} else {
						isShowExplain = false;
					}
				}
			}
		} catch (Exception e) {
			reportPaperActivityError(e);
		}
	}

	/**
	 * Empty hook for subclasses.
	 */
	protected void setTopbarInfo() {

	}

	protected abstract void setTopPaperNameInfo();

	protected abstract void setHandler();

	protected abstract int getContentViewId();

	public abstract void submitPaper(boolean isSubmit);

	protected abstract void startSubmitPaperTread();

	protected abstract void openAnswerCardDialog();

	protected abstract void initPopupWindow();

	public abstract void hidePopupWindow();

	protected abstract void setViewInfo();

	public abstract void showPopwin();

	/**
	 * 收藏添加收藏
	 */
	protected void collectAdd() {
		// 收藏接口
		mQuestionList.get(currIndex).collectFlag = 1;
		Question question = mQuestionList.get(currIndex);
		CollectApi.getInstance().addCollect(mContext, netHandler, mSessionId, question.questionId, 2009);
	}

	/**
	 * 取消收藏
	 */
	protected void collectDel() {
		// 收藏接口
		mQuestionList.get(currIndex).collectFlag = 0;
		Question question = mQuestionList.get(currIndex);
		List<String> questionIdsList = new ArrayList<String>();
		questionIdsList.add(question.questionId);
		CollectApi.getInstance().deleteCollect(mContext, netHandler, mSessionId, questionIdsList, 2009);
	}

	public float getFontSize() {
		return mFontSize;
	}

	/**
	 * Runs only after isBegin is set, outside analysis mode, and while oldIndex is still inside
	 * the list, which it may not be after the list has been filtered. oldIndex itself is not
	 * advanced here.
	 */
	protected void updateQuestion() {
		if (isBegin && !mIsShowAnalysis && oldIndex < mQuestionList.size()) {
			mQuestionList.get(oldIndex).endTime = DateUtils.getCurrentTime();
			mQuestionList.get(oldIndex).time = DateUtils.getTimeInterval(mQuestionList.get(oldIndex).startTime, mQuestionList.get(oldIndex).endTime);
			AspLog.a(TAG, "Index : " + oldIndex + " time : " + mQuestionList.get(oldIndex).time);

			mQuestionList.get(currIndex).startTime = DateUtils.getCurrentTime();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, not just the first, so the subclass's submit thread starter is
		// called again after each return to the screen.
		startSubmitPaperTread();
	}

	@Override
	protected void onPause() {
		// submitAnswer runs before the framework pause; the base version does nothing.
		submitAnswer();
		super.onPause();
	}

	protected void submitAnswer() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mStopTread = true;

		// The same intent goes out twice: through BroadcastUtil and through the activity's
		// sendBroadcast. It carries the paper type, job, chapter, section and whether the paper
		// was submitted.
		Intent intent = new Intent();
		intent.putExtra("paperType", mPaperType);
		intent.putExtra("jobId", mJobId);
		intent.putExtra("chapterId", mChapterId);
		intent.putExtra("sectionId", mSectionId);
		intent.putExtra("isSubmitPaper", mIsSubmitPaper);

		intent.setAction("com.zaltano.appcommon.ui.paper.DO_PAPER_RESULT");

		BroadcastUtil.sendBroadcast(intent);

		// 发送全局广播
		sendBroadcast(intent);

	}

	/**
	 * 显示错题集
	 */
	public void showWrongQuestionView() {
		// Refills the shown list from the snapshot with every question not judged correct, so
		// blank questions are included.
		mQuestionList.clear();
		for (int i = 0; i < mOriginQuestionList.size(); i++) {
			if (!PaperUtil.isAnswerCorrect(mOriginQuestionList.get(i))) {
				mQuestionList.add(mOriginQuestionList.get(i));
			}
		}

		mPagerAdapter.notifyDataSetChanged();

		// ViewPager ignores a move to the page it is already on. When already at 0, it moves to 1
		// and back so page 0 is selected again.
		if (currIndex != 0) {
			mViewPager.setCurrentItem(0, false);
		} else {
			mViewPager.setCurrentItem(1, false);
			mViewPager.setCurrentItem(0, false);
		}
		if (mAnswersCard.isShowing()) {
			mAnswersCard.dismiss();
		}
		AspLog.e(TAG, " wrong adapter.........................num:" + mQuestionList.size() + " ");
	}

	/**
	 * 显示所有的问题
	 */
	public void showAllQuestionView() {
		// Restores the full snapshot and then jumps back to the first page the same way as the
		// wrong-only view.
		mQuestionList.clear();
		mQuestionList.addAll(mOriginQuestionList);
		mPagerAdapter.notifyDataSetChanged();
		if (currIndex != 0) {
			mViewPager.setCurrentItem(0, false);
		} else {
			mViewPager.setCurrentItem(1, false);
			mViewPager.setCurrentItem(0, false);
		}
		if (mAnswersCard.isShowing()) {
			mAnswersCard.dismiss();
		}
		AspLog.e(TAG, " all adapter.........................num:" + mQuestionList.size());
	}

	@Override
	protected void onStop() {
		// 关闭播放
		AudioPlayer.getInstance().reset();
		super.onStop();
	}

	/**
	 * Result code 0 equals Activity.RESULT_CANCELED; the counts and card id ride in the intent
	 * extras.
	 */
	protected void setPaperResult(ExamResultInfo _resultInfo) {
		if (_resultInfo != null) {
			Intent intent = new Intent();
			intent.putExtra("rightNum", _resultInfo.result.rightNum);
			intent.putExtra("errorNum", _resultInfo.result.errorNum);
			intent.putExtra("cardId", _resultInfo.result.cardId);
			setResult(0, intent);
		}
	}

	public String getCardId() {
		return mCardId;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Mirrors the two keys read back in onCreate.
		outState.putInt("currIndex", currIndex);
		outState.putString("cardId", mCardId);
		AspLog.a(TAG, "onSaveInstanceState() currIndex:" + currIndex);
	}

	/*-------------------------------Error Report---------------------------------*/
	protected DialogInterface.OnKeyListener okl = new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface arg0, int arg1, KeyEvent event) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				arg0.dismiss();
				mContext.finish();
			}

			return true;
		}
	};

	/**
	 * Plain-text context attached to every error report.
	 */
	public String getPaperInfo() {
		String info = "\ncardId:" + mCardId + "\njobId:" + mJobId + "\ncurrentIndex:" + currIndex + "\npaperType:" + mPaperType
				+ "\nmoudleName:" + moudleName + "\npaperName:" + mPaperName;
		return info;
	}

	/**
	 * The paper context becomes the message of a wrapping exception, with the original kept as its
	 * cause.
	 */
	protected void reportPaperActivityError(Exception e) {
		String info = getPaperInfo();
		Exception _e = new Exception(info, e);
		UmengEvents.reportError(this, _e);
	}

	/**
	 * The break leaves only the inner loop, so when several catalogs list the same id, the last
	 * one wins. Returns "" when nothing matches or no catalogs are held.
	 */
	public String getCataContent(Question question) {
		String cata = "";
		if (mResultInfo != null && mResultInfo.result != null && !CollectionUtil.isEmpty(mResultInfo.result.cataLogs)) {
			for (int i = 0; i < mResultInfo.result.cataLogs.size(); i++) {
				ExamResultInfo.CatalogsBean catalogsBean = mResultInfo.result.cataLogs.get(i);
				if (!CollectionUtil.isEmpty(catalogsBean.ids)) {
					for (int j = 0; j < catalogsBean.ids.size(); j++) {
						if (question.questionId.equals(catalogsBean.ids.get(j))) {
							cata = catalogsBean.cata;
							break;
						}
					}
				}
			}
		}

		return cata;
	}

	/**
	 * False when no result has been loaded or built yet.
	 */
	protected boolean getShowCata() {
		boolean result = false;
		if (mResultInfo != null && mResultInfo.result != null) {
			result = mResultInfo.result.showCata;
		}

		return result;
	}

	public PaperStateBean getPaperStateBean() {
		return mPaperStateBean;
	}

}
