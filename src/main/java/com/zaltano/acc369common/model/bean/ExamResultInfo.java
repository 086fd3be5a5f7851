/*
 * Exam result payload, made by parameterising ParadigmModelInfo with the nested Result. Result
 * holds a paper's score, pass, timing and grading flags, its questions and ids, and the related
 * job. It can also hold a Card with the answer sheet's own timing and score, and catalog groups
 * that put question ids into sections. Times appear both as strings and as long durations. The
 * nested types hold data only and have no logic.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ExamResultInfo extends ParadigmModelInfo<ExamResultInfo.Result> {

    public static class Result {
        /**
         * Package-private, unlike the other fields, so only code in this package can read it
         * directly.
         */
        String paperId;

        public List<CatalogsBean> cataLogs;
        //是否显示目录
        public boolean showCata;
        public double passScore;
        public String passState;
        public String startTime;
        public String submitTime;
        public String pauseTime;
        public Card card;
        public String cardId;
        public String answerState;
        public double score;
        /**
         * The exam maximum, unlike score, which is what was earned.
         */
        public double totalScore;
        public int rightNum;
        public int errorNum;
        public int total;
        public long answerDuration;
        public int needAnnotation;//是否需要老师批阅 0 不需要 1 需要
        public int annotationComplete;//考生主观题批阅完成标志 0 考生主观题批阅未完成 1 考生主观题批阅完成
        public JobInfoBean job;
        public int jobAnnotationComplete;//作业主观题批阅完成标志 0 作业主观题批阅未完成 1 作业主观题批阅完成
        public int questionSum;//试题数量
        public double objectiveScore;
        public List<Question> questions;
        public List<String> questionIds;

        public long annotationTime;

        //是否有答题解析 0 没有 1 有
        public String answerDis;

        public double lastScore;

    }

    public static class Card {
        public String cardId;
        public long answerDuration;
        public String answerState;
        public double passScore;
        public String passState;
        public String beginTime;
        public String pauseTime;
        public String submitTime;
        public double score;
        public double total;
    }

    public static class CatalogsBean {
        public String cata;
        /**
         * Ids of the questions in this catalog section; questionCount is stored apart from them
         * and is not worked out from this list.
         */
        public List<String> ids;
        public int questionCount;
    }


}
