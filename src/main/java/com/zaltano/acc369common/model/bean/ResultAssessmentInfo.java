/*
 * Typed response for a learner assessment. Its Result gathers dated forecast scores, practice
 * days, paper and question totals, the right rate and a list of weak sections. All three nested
 * types implement Serializable.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.io.Serializable;
import java.util.List;

public class ResultAssessmentInfo extends ParadigmModelInfo<ResultAssessmentInfo.Result> {

    public static class Result implements Serializable{
        /*
        预测分
         */
        public List<DateScore> forecastScoreList;
        /*
        做题天数
         */
        public int exerciseDays;
        /*
        练习份数
         */
        public int paperSum;
        /*
        正确率
         */
        public double rightRate;
        /*
        做题总量
         */
        public int questionSum;
        /*
        薄弱点
         */
        public List<WeakPoint> weakSpots;
    }

    /**
     * One point of the forecast series: a date string and the score for it.
     */
    public static class DateScore implements Serializable{
        public String date;
        public float score;
    }

    /**
     * One weak section, identified by sectionId, with its question count, right count and right
     * rate.
     */
    public static class WeakPoint implements Serializable{
        public int sectionId;

        public double rightRate;

        public int questionSum;

        public int rightSum;
    }
}
