/*
 * Binds ParadigmModelInfo to a Result that holds a single list of SubjectBean entries.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultSubjectInfoList extends ParadigmModelInfo<ResultSubjectInfoList.Result> {

    public static class Result {
        public List<SubjectBean> list;
    }
}
