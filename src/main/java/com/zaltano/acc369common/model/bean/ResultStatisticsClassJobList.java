/*
 * Binds ParadigmModelInfo to a Result with an int total and a list of JobClassStatisticsBean
 * entries.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultStatisticsClassJobList extends ParadigmModelInfo<ResultStatisticsClassJobList.Result> {


    public static class Result {

        public int total;

        public List<JobClassStatisticsBean> list;
    }
}
