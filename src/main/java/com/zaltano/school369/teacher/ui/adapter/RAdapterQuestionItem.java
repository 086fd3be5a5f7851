/*
 * Builds the view object for each question on a paper, choosing the question class from the
 * question's type code. All other behaviour comes from the common parent adapter this class
 * extends.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.zaltano.acc369common.model.bean.ExamResultInfo;
import com.zaltano.acc369common.model.bean.PaperStateBean;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.ui.paper.PaperQuestion;
import com.zaltano.acc369common.ui.paper.question.AbstractPaperQuestion;
import com.zaltano.acc369common.ui.paper.question.ChoiceQuestion;
import com.zaltano.acc369common.ui.paper.question.FillQuestion;
import com.zaltano.school369.teacher.ui.paper.EntryQuestion;

import java.util.List;
import java.util.Map;

public class RAdapterQuestionItem extends com.zaltano.acc369common.ui.paper.RAdapterQuestionItem {
	public RAdapterQuestionItem(Activity context, List<Question> items, PaperStateBean bean, ExamResultInfo result,
			Map<String, Question> map, boolean isAnswerPaper,View.OnClickListener collectFavourListener) {
		super(context,items, bean, result, map, isAnswerPaper,collectFavourListener);
	}

	/**
	 * Writes the catalog string and a false show-question-type flag into the passed bean before
	 * any question is built, so the created question reads those values from it. The change stays
	 * on that bean object for anyone else holding it.
	 */
	@Override
	protected PaperQuestion createPaperQuestion(Activity activity, Question question, PaperStateBean bean ,String cataString) {
		// A null question leaves the type empty, which matches no case and falls to the default
		// branch, so a ChoiceQuestion is built with a null question.
		String quType = "";
		if (question != null){
			quType = question.questionType;
		}
		int paperType = bean.getPaperType();
		boolean isShowAnalysis = bean.isShowAnalysis();
		boolean isShowExplain = bean.isShowExplain();
		float fontSize = bean.getFontSize();
		boolean isShowCata = bean.isShowCata();
		bean.setCataString(cataString);
		bean.setShowQuestionType(false);
		AbstractPaperQuestion paperQuestion = null;
		switch (quType) {
		case "r":
			paperQuestion = new EntryQuestion(activity, question, bean, null, null);
			break;
		case "j":
		case "s":
		case "u":
		case "m":
			paperQuestion = new ChoiceQuestion(activity, question, bean, null);
			break;
		case "f":
		case "13":
		case "14":
			paperQuestion = new FillQuestion(activity, question, bean, null);
			break;
		// Any type code not listed above is shown as a choice question rather than being rejected.
		default:
			paperQuestion = new ChoiceQuestion(activity, question, bean, null);
			break;
		}
		return paperQuestion;
	}

}
