/*
 * Binds ParadigmModelInfo's type parameter to a nested Result that carries one attendance id
 * string.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

public class ResultAttendanceIdInfo extends ParadigmModelInfo<ResultAttendanceIdInfo.Result> {

    public static class Result {

        public String attendanceId;

    }

}
