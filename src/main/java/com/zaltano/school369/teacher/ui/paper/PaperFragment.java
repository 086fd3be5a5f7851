/*
 * Displays one question of a paper inside a fragment. It picks a renderer by question type and
 * builds the annotation panel, the analysis and statistics sections, and a nested pager for child
 * questions. The annotation object created in initParams is used by initView, and any message from
 * it re-runs setAnnotationViewInfo, which reserves room at the bottom of the scroll view for the
 * panel. A video click checks the network before asking the hosting BasePaperActivity to play the
 * analysis video.
 */
package com.zaltano.school369.teacher.ui.paper;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.util.ToastUtil;

import com.zaltano.acc369common.ui.base.DialogUtil;
import com.zaltano.acc369common.ui.paper.BasePaperActivity;
import com.zaltano.acc369common.ui.paper.BasePaperQuestionFragment;
import com.zaltano.acc369common.ui.paper.PaperQuestion;
import com.zaltano.acc369common.ui.paper.PaperUtil;
import com.zaltano.acc369common.ui.paper.question.AbstractPaperQuestion;
import com.zaltano.acc369common.ui.paper.question.ChoiceQuestion;
import com.zaltano.acc369common.ui.paper.question.FillQuestion;
import com.zaltano.acc369common.ui.paper.question.SubjectiveQuestion;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.dialog.CommonDialogFactory;

public class PaperFragment extends PaperQuestionFragment {

	private static final String TAG = "PaperFragment";

	@Override
	protected int getContentViewId() {
		return R.layout.view_question;
	}

	@Override
	protected void initParams() {
		super.initParams();
		mQuestionAnnotation = new PaperQuestionAnnotation(mActivity, mJobId, mStudentUid, mQuestion, mPaperStateBean);
	}

	@Override
	protected PaperQuestion createPaperQuestionObject() {

		// Defaulting to the empty string keeps the String switch from throwing on a null question.
		// An empty type falls to the default choice renderer.
		String questionType = "";
		if (null != mQuestion) {
			questionType = mQuestion.questionType;
		}
		AbstractPaperQuestion question;
		// Answerable non-objective questions always get the subjective renderer, whatever their
		// type code. Only the rest are split by type, and any unlisted code is shown as a choice
		// question.
		if (!PaperUtil.isObjectiveQuestion(mQuestion) && PaperUtil.canAnswer(mQuestion)) {
			question = new SubjectiveQuestion(mActivity, this, mQuestion, mPaperStateBean, null);
		} else {
			switch (questionType) {
			case "f": // 填空题
			case "13":
			case "14":
				question = new FillQuestion(mActivity, mQuestion, mPaperStateBean, null);
				break;
			case "r":
				question = new EntryQuestion(mActivity, mQuestion, mPaperStateBean, null, null);
				break;
			case "u":
			case "s": // 单选
			case "m": // 多选
			case "j": // 判断
			default:
				question = new ChoiceQuestion(mActivity, mQuestion, mPaperStateBean, null);
				break;
			}
		}
		return question;
	}

	@Override
	protected void initView(View view) {

		llVideoHeight = (LinearLayout) view.findViewById(R.id.ll_video_heigth);

		mScrollViewMain = (ScrollView) view.findViewById(R.id.scroll_view_main);
		mLlBottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
		mIbtnBotton = (ImageButton) view.findViewById(R.id.ibtn_sub_paper);
		mChildViewPager = (ViewPager) view.findViewById(R.id.vp_child_content);

		mLlQuestionAnnotation = (LinearLayout) view.findViewById(R.id.ll_question_annotation_container);

		this.mPaperQuestin.createQuestion(view);
		// The handler ignores the message content and just recomputes the annotation layout.
		mQuestionAnnotation.create(view, new Handler() {
			public void handleMessage(Message msg) {
				setAnnotationViewInfo();
			};
		});
		mPaperAnalysis.createAnalysisExplain(view, mActivity, mQuestion, mPaperStateBean, mVideoClickListener,
				mQuestionStatistics);
		mpStatistics.createAnalysisExplain(mActivity, view, mQuestion, mQuestionStatistics, mFontSize, mPaperType);

		mLlBottom.setOnClickListener(onClickListener);

		// 子题
		initChildPaper();

	}

	@Override
	protected void setData() {

	}

	protected void initChildPaper() {

		// 当有小题时，创建对应 Pager
		if (!CollectionUtil.isEmpty(mQuestion.childQuestions)) {

			// Cleared before refilling so a recreated view does not append the child questions a
			// second time.
			mChildQuestionList.clear();
			mChildQuestionList.addAll(mQuestion.childQuestions);

			mChildPagerAdapter = new ChildPaperFragmentPagerAdapter(getChildFragmentManager(), mJobId, mStudentUid,
					mQuestion, mChildQuestionList, mChildQuestionStatisticsList, mPaperStateBean);

			mChildViewPager.setAdapter(mChildPagerAdapter);

			BasePaperQuestionFragment.ChildOnPageChangeListener changeListener = new BasePaperQuestionFragment.ChildOnPageChangeListener();
			mChildViewPager.setOnPageChangeListener(changeListener);
			mChildPagerAdapter.notifyDataSetChanged();
		}

	}

	@Override
	protected void setViewInfo(View view) {
		super.setViewInfo(view);
		setAnnotationViewInfo();
	}
	
	protected void setAnnotationViewInfo(){
		
		// Only paper type 15 changes the layout, and only when both analysis and explanation are
		// shown for a question that is not a big question. In every other case the scroll view
		// keeps its current parameters.
		switch (mPaperType) {
		case 15:
			if (mIsShowAnalysis && mIsShowExplain && !PaperUtil.isBigQuestion(mQuestion)) {
				if (!PaperUtil.isObjectiveQuestion(mQuestion) && PaperUtil.canAnswer(mQuestion)) {
					mLlQuestionAnnotation.setVisibility(View.VISIBLE);
					// measure(0, 0) passes UNSPECIFIED for both sides, giving the panel's natural
					// height, which becomes the scroll view's bottom margin. A 120-pixel panel
					// leaves the last 120 pixels of content uncovered.
					mLlQuestionAnnotation.measure(0, 0);
					FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
					layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin,
							mLlQuestionAnnotation.getMeasuredHeight());
					mScrollViewMain.setLayoutParams(layoutParams);
				} else {
					mLlQuestionAnnotation.setVisibility(View.GONE);
					// Fresh parameters have zero margins, which removes any space reserved by an
					// earlier visible pass.
					FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
					mScrollViewMain.setLayoutParams(layoutParams);
				}
			}
			break;
		default:
			break;
		}
	}

	View.OnClickListener mVideoClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			String videoUrl = "";
			try {
				videoUrl = mQuestion.getVideoAnalysisUrl();
				
				if (TextUtils.isEmpty(videoUrl)) {
					ToastUtil.showToast(getActivity(), "找不到视频地址");
					return;
				}
				// Final copy so the dialog's anonymous listener can capture the URL.
				final String fVideoUrl = videoUrl;
				
				// When isShowing() returns true the click is ignored.
				if (!((BasePaperActivity) getActivity()).isShowing()) {
					
					int netState = DensityUtil.getNetworkState(mActivity);
					// State 0 stops with a network error, state 4 plays at once, and any other
					// state first asks for confirmation and plays only on the right button.
					switch (netState) {
					case 0:
						ToastUtil.showToast(mActivity, R.string.network_error);
						return;
					case 4:
						setVideoHeight(true);
						((BasePaperActivity)getActivity()).showVideo(fVideoUrl, PaperFragment.this);
						break;
					default:
						networkDialog = CommonDialogFactory.showTwoButtonDialog(mActivity,
								mActivity.getResources().getString(R.string.network_tips), mActivity.getResources()
										.getString(R.string.cancel),
								mActivity.getResources().getString(R.string.continue_play), new DialogUtil.ConfirmListener() {

									@Override
									public void clickRight(Dialog dialog) {
										dialog.dismiss();
										setVideoHeight(true);
										
										((BasePaperActivity)getActivity()).showVideo(fVideoUrl, PaperFragment.this);
									}

									@Override
									public void clickLeft(Dialog dialog) {
										dialog.dismiss();
									}
								}, TAG);
						break;
					}					
				}
			} catch (Exception e) {
				// Any exception here, including a failed cast of the activity to
				// BasePaperActivity, is logged with the URL and reported to the user as
				// unplayable.
				e.printStackTrace();
				AspLog.e(TAG, " video url:" + videoUrl);
				ToastUtil.showToast(getActivity(), "无法播放此视频");
			}
		}
	};

	/**
	 * 点击事件
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {

			default:
				break;
			}

		}
	};

	@Override
	public void onDestroyView() {
		// Drops the renderer, which was built with the Activity, before the base class tears the
		// view down.
		this.mPaperQuestin = null;
		super.onDestroyView();
	}
}
