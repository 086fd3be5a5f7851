/*
 * Binds ParadigmModelInfo to a Result describing a paper. It holds a card id, a question count,
 * the paging fields pageSize, pageNum and total, a JobInfoBean, and two separate Question lists
 * named list and questions.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultPaperInfo extends ParadigmModelInfo<ResultPaperInfo.Result>{

    public static class Result {

        /**
         * 答题卡Id
         */
        public String cardId;

        /**
         * 题目数量
         */
        public int count;

        public int pageSize;

        public int pageNum;

        /**
         * 模拟卷信息
         */
        public JobInfoBean job;

        public int total;

        public List<Question> list;

        public List<Question> questions;

    }
}
