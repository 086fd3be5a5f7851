/*
 * Binds ParadigmModelInfo to a Result with an int total, an int attSum, a double aveAttRate and a
 * list of AttendanceTeacherInfoBean entries.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultAttendanceTeacherInfo extends ParadigmModelInfo<ResultAttendanceTeacherInfo.Result> {

    public static class Result {

        public int total;

        public int attSum;

        public double aveAttRate;

        public List<AttendanceTeacherInfoBean> list;
    }
}
