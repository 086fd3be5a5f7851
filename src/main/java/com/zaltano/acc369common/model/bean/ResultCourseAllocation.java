/*
 * Binds ParadigmModelInfo to a Result with an int total and a list of CourseAllocationBean
 * entries.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultCourseAllocation extends ParadigmModelInfo<ResultCourseAllocation.Result> {

    public static class Result {

        public int total;

        public List<CourseAllocationBean> list;

    }
}
