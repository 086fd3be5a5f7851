/*
 * Binds ParadigmModelInfo to a Result that pairs an int total with a list of AttendanceRateInfo
 * entries.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultAttendanceRateInfo extends ParadigmModelInfo<ResultAttendanceRateInfo.Result>{

    public static class Result {

        public int total;

        public List<AttendanceRateInfo> list;
    }
}
