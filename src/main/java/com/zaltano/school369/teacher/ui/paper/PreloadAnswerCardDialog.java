/*
 * Shows a full-screen answer card for teacher paper screens, on top of the shared answer-card
 * base. openDialog() creates the card, passes it the questions, result info, pager and
 * chronometer, and shows it as a fragment. Tapping a question label closes the card and moves the
 * pager to that question, or to its parent question when it has one. When a report still awaits
 * annotation, the score lines show a subjective total summed here plus the server's objective
 * score.
 */
package com.zaltano.school369.teacher.ui.paper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Chronometer;

import app.databinding.CommonDialogAnswerCardBinding;

import com.zaltano.acc369common.model.bean.ExamResultInfo;
import com.zaltano.acc369common.model.bean.PaperStateBean;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.ui.paper.BaseAnswerCardDialog;
import com.zaltano.acc369common.ui.paper.PaperUtil;
import com.zaltano.framework.util.StringUtils;
import com.zaltano.school369.teacher.R;

import ui.TitleBarHelper;

import java.util.List;

@SuppressLint("ValidFragment")
public class PreloadAnswerCardDialog extends BaseAnswerCardDialog<CommonDialogAnswerCardBinding> {
	public  static final String TAG = "PreloadAnswerCardDialog";

	public PreloadAnswerCardDialog() {
	}



	/**
	 * initParams() runs before show(), so the card has its data before it is displayed; the
	 * returned card lets callers toggle its submit button later.
	 */
	public static BaseAnswerCardDialog openDialog(Activity activity,String title,List<Question> questions,ExamResultInfo resultInfo,PaperStateBean paperState,ViewPager pager,Chronometer chronometer){
		FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
		PreloadAnswerCardDialog newFragment = getInstance();
		newFragment.initParams(activity,title,questions,resultInfo,paperState,pager,chronometer);
		newFragment.show(ft, TAG);
		return newFragment;
	}

	/**
	 * Builds a new instance on every call; nothing is cached.
	 */
	public static PreloadAnswerCardDialog getInstance(){
		PreloadAnswerCardDialog instance = new PreloadAnswerCardDialog();
		return instance;
	}

	@Override
	protected int getTopbarViewId() {
		return R.layout.topbar_menu;
	}

	@Override
	protected void setTopbarInfo(boolean isReportMode) {
		// Both branches set the same back icon and hide the right button; only the title differs:
		// the given title in analysis mode, otherwise the answer-card string.
		if (mIsShowAnalysis==true) {
			TitleBarHelper.setLeftIconResource(rootView, R.drawable.selector_back, dialogClick);
			TitleBarHelper.setMenuTitle(rootView,mTitle);
			TitleBarHelper.hideRight(rootView);
		} else {
			TitleBarHelper.setLeftIconResource(rootView, R.drawable.selector_back, dialogClick);
			TitleBarHelper.setMenuTitle(rootView,mActivity.getResources().getString(R.string.answer_card));
			TitleBarHelper.hideRight(rootView);
		}
	}

	@Override
	protected void showBottomButton(boolean isObjectiveMode) {
		super.showBottomButton(isObjectiveMode);
		switch (mPaperType) {
        case 3:
            break;
        case 2:
            break;
        case 1:
            break;
        case 0:
            break;
        default:
            break;
        }
	}

	@Override
	public void showAnwersSheetDialog(boolean bIsSubmited) {
		super.showAnwersSheetDialog(bIsSubmited);
	}

	@Override
	public void setSubmitButtonClickable(boolean clickable) {
		btnSubmit.setClickable(clickable);
		if (clickable) {
			btnSubmit.setBackgroundResource(R.color.bg_color_component_blue);
		} else {
			btnSubmit.setBackgroundResource(R.color.bg_color_unclickable_button);
		}
	}

	/**
	 * Shared by the top-bar back icon and every question label; both close the card first.
	 */
	View.OnClickListener dialogClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int nIndex=0;
			switch (v.getId()) {
				case R.id.btn_answer_label : {
					mDialog.dismiss();
					// A child question maps to its parent's id, because the pager's list holds
					// top-level questions; if no id matches, nIndex stays 0 and the pager shows
					// the first question.
					Question question = (Question)v.getTag(R.id.tag_question);
					String strQuestionId = question.questionId;
					if (!TextUtils.isEmpty(question.parentId)){
						strQuestionId = question.parentId;
					}
					if (!TextUtils.isEmpty(strQuestionId)){
						for (int i = 0; i < mQuestionList.size(); i++) {
							if (strQuestionId.equals(mQuestionList.get(i).questionId)) {
								nIndex=i;
								break;
							}
						}
					}
					mPager.setCurrentItem(nIndex);
					break;
				}
				case R.id.iv_left :{
					mDialog.dismiss();
					break;
				}
			}
		}
	};

	/**
	 * Adds the positive answerScore of each non-objective question. A big question adds only its
	 * children, so children of 3 (subjective) and 2 (objective) plus a standalone subjective 4
	 * give 7.
	 */
	private double getSubjectiveScore() {
		double dScore = 0d;
		for (int i=0;i<mQuestionList.size();i++){
			Question question = mQuestionList.get(i);
			if (PaperUtil.isBigQuestion(question)){
				for (int j=0;j<question.childQuestions.size();j++){
					if (question.childQuestions.get(j).answerScore > 0d && !PaperUtil.isObjectiveQuestion(question.childQuestions.get(j))){
						dScore += question.childQuestions.get(j).answerScore;
					}
				}
			} else {
				if (question.answerScore > 0d && !PaperUtil.isObjectiveQuestion(question)){
					dScore += question.answerScore;
				}
			}
		}
		return dScore;
	}

	@Override
	public void setReportInfo(View rootView, ExamResultInfo resultInfo) {
		super.setReportInfo(rootView,resultInfo);
		// Only when annotation is needed and not yet complete; for example, a subjective 7 and an
		// objective score of 12 make the combined figure 19.
		if (resultInfo.result.needAnnotation > 0 && resultInfo.result.jobAnnotationComplete <= 0){
			double dSubjectScore = getSubjectiveScore();
			String strScoreInfo = String.format(mActivity.getResources().getString(R.string.answer_report_score_info),StringUtils.formatDecimal(dSubjectScore,2),StringUtils.formatNumber(resultInfo.result.objectiveScore));
			mTvScoreInfo.setText(strScoreInfo);
			mTvRightNum.setText(StringUtils.formatDecimal(dSubjectScore + resultInfo.result.objectiveScore,2));
		}
	}
}
