/*
 * Binds ParadigmModelInfo to a Result holding an int total, a list of AttendanceSimpleInfo records
 * and one AttendanceStudentStatisticsInfo summary.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultAttendanceStudentInfo extends ParadigmModelInfo<ResultAttendanceStudentInfo.Result> {


    public static class Result {

        public int total;

        public List<AttendanceSimpleInfo> list;

        public AttendanceStudentStatisticsInfo studentAttendanceData;
    }
}
