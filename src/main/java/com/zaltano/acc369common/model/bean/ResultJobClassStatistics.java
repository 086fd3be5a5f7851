/*
 * Binds ParadigmModelInfo to a Result that holds a single list of JobClassStatisticsBean entries.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultJobClassStatistics extends ParadigmModelInfo<ResultJobClassStatistics.Result> {

    public static class Result {
        public List<JobClassStatisticsBean> list;
    }
}
