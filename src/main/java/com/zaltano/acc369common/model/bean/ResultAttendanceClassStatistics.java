/*
 * Typed response whose serializable Result wraps a list of AttendanceStudentStatisticsInfo
 * records.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.io.Serializable;
import java.util.List;

public class ResultAttendanceClassStatistics extends ParadigmModelInfo<ResultAttendanceClassStatistics.Result> {

    public static class Result implements Serializable{
        public List<AttendanceStudentStatisticsInfo> list;
    }

}
