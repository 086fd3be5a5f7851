/*
 * Reply whose result has a total count and a QaQuestionInfo list, kept in separate fields.
 */
package com.zaltano.acc369common.model;

import com.zaltano.acc369common.model.bean.QaQuestionInfo;

import java.util.List;

public class ResultQaQuestionList extends ParadigmModelInfo<ResultQaQuestionList.Result>{
    public static class Result {
        public int total;
        public List<QaQuestionInfo> list;
    }
    
}
