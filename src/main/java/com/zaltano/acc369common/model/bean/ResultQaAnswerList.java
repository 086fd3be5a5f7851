/*
 * Binds ParadigmModelInfo to a Result with an int total and a list of QaAnswerInfo entries.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultQaAnswerList extends ParadigmModelInfo<ResultQaAnswerList.Result> {

    public  class Result {

        public int total;

        public List<QaAnswerInfo> list;
    }
}
