/*
 * Binds ParadigmModelInfo to a Result with three lists: QuestionStatistics per question,
 * TypeStatistics per question type and ChapterSectionStatistics per section. The last two each
 * carry a float rightRate.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultClassQuestionStatistics extends ParadigmModelInfo<ResultClassQuestionStatistics.Result> {

    public static class Result {
        public List<QuestionStatistics> questionStatisticsList;
        public List<TypeStatistics> questionTypeStatisticsList;
        public List<ChapterSectionStatistics> chapterSectionStatisticsList;
    }

    /**
     * Keys its rightRate by the questionType code together with questionTypeName.
     */
    public static class TypeStatistics {
        public String questionType;
        public String questionTypeName;
        public float rightRate;
    }

    public static class ChapterSectionStatistics {
        public int sectionId;
        public float rightRate;
    }
}
