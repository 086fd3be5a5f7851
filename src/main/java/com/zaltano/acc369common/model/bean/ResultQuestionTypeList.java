/*
 * Binds ParadigmModelInfo to a Result that holds a single list of QuestionTypeBean entries.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultQuestionTypeList extends ParadigmModelInfo<ResultQuestionTypeList.Result> {

    public static class Result {

        public List<QuestionTypeBean> list;

    }
}
