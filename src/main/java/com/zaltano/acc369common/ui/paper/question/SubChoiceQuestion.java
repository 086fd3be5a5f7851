/*
 * Choice question shown inside a parent question: it builds its option rows with its
 * child-question index and forwards clicks to ChoiceQuestion only for a non-negative child index.
 */
package com.zaltano.acc369common.ui.paper.question;

import android.app.Activity;
import android.view.View;

import com.zaltano.acc369common.model.bean.PaperStateBean;
import com.zaltano.acc369common.model.bean.Question;

/**
 * 子题中的选择题 <br/>
 * 单选逻辑绑定父类，增加子题index处理
 */
public class SubChoiceQuestion extends ChoiceQuestion {
		
	public static final String TAG = "PaperSubChoiceQuestion";

	protected int mChildQuestionIndex;
	
	public SubChoiceQuestion(Activity activity, Question question, PaperStateBean paperStateBean,
			 View.OnClickListener clickListener) {
		super(activity, question,paperStateBean,clickListener);
		// Falls back to 14 when the parent constructor leaves the font size zero or negative.
		if(mFontSize<=0){
			mFontSize = 14;
		}
	}

	@Override
	protected void createChoiceView(View parentView) {
		if(mQuestion==null || mQuestion.optionSet==null){
			return;
		}
		 
		// One row per option, with option index i and 0 as the first index argument.
		for(int i=0; i<mQuestion.optionSet.size();i++){
	  		View v = createOptionView(0,mChildQuestionIndex,i);
	  		mLlContainer.addView(v);
		}
		
	}

	protected void clickSingleChoice(View v,int childQIndex) {
		if(childQIndex>=0){
			super.clickSingleChoice(v);
		}
	}

	public void clickMultiChoice(View v,int childQIndex) {
		if(childQIndex>=0){
			super.clickMultiChoice(v);
		}
	}
}
