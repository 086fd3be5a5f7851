/*
 * Binds ParadigmModelInfo to a Result that holds a single list of TemplateInfo entries.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultExamQuestionCountList extends ParadigmModelInfo<ResultExamQuestionCountList.Result> {

    public static class Result {

        public List<TemplateInfo> list;

    }
}
