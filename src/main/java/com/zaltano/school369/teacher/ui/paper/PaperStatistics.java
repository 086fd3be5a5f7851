/*
 * Fills the answer-distribution bar chart under a question. createAnalysisExplain() shows the
 * chart area only when the statistics have a non-empty distribution and the question is answerable
 * and not a big question; otherwise it hides the area. getOptionSetList() copies each option's
 * count from the distribution, keyed by option letter, into the question's own option objects. The
 * chart then gets one bar per option, in option order.
 */
package com.zaltano.school369.teacher.ui.paper;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.zaltano.acc369common.model.bean.OptionSet;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.model.bean.QuestionStatistics;
import com.zaltano.acc369common.ui.paper.PaperUtil;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.school369.teacher.R;

import app.chart.BarChartHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件说明：试题答题统计图表展示
 */
public class PaperStatistics {


    /**
     * Returns rootView itself, after only toggling the statistics area and filling the chart.
     */
    public View createAnalysisExplain(Activity activity, View rootView, final Question question,
                                      QuestionStatistics statics, float mFontSize, int questionIndex) {
        LinearLayout llQuestionStatistics = (LinearLayout) rootView.findViewById(R.id.ll_question_statistics);
        if (statics != null && !CollectionUtil.isEmpty(statics.answerDistribution)) {
            if (!PaperUtil.isBigQuestion(question.questionType) && PaperUtil.canAnswer(question)) {
                llQuestionStatistics.setVisibility(View.VISIBLE);

                BarChart barChart = (BarChart) rootView.findViewById(R.id.bar_char);
                BarChartHelper.styleChart(activity ,barChart);
                List<OptionSet> optionSetList = getOptionSetList(question, statics);
                List<String> axis = new ArrayList<>();
                List<Integer> values = new ArrayList<>();
                for (int i = 0; i < optionSetList.size(); i++) {
                    OptionSet optionSet = optionSetList.get(i);
                    String letter = optionSet.letter;
                    // For judgement questions of type "j", option A is labelled 对 and option B 错;
                    // other letters keep their letter as the axis label.
                    if ("j".equals(question.questionType)){
                        if (letter.equals("A")){
                            letter = "对";
                        }
                        if (letter.equals("B")){
                            letter = "错";
                        }
                    }
                    axis.add(letter);
                    values.add(optionSet.answerNum);
                }
                BarChartHelper.showBarValues(barChart, axis, values);
            } else {
                llQuestionStatistics.setVisibility(View.GONE);
            }
        } else {
            llQuestionStatistics.setVisibility(View.GONE);
        }
        return rootView;
    }


    /**
     * Writes counts into question.optionSet in place and returns that same list. A letter missing
     * from the distribution keeps its earlier answerNum, and a null option list yields an empty
     * list, so the chart gets no bars.
     */
    protected List<OptionSet> getOptionSetList(Question question, QuestionStatistics statics){
        List<OptionSet> optionSetList = question.optionSet;

        if (optionSetList != null && optionSetList.size() > 0) {
            for (int i = 0; i < optionSetList.size(); i++) {
                OptionSet optionSet = optionSetList.get(i);
                String letter = optionSet.letter;
                if (statics.answerDistribution != null && statics.answerDistribution.containsKey(letter)) {
                    optionSetList.get(i).answerNum = statics.answerDistribution.get(letter);
                }
            }
        }
        //没有选项时返回空列表
        return optionSetList != null? optionSetList : new ArrayList<OptionSet>();

    }
}
