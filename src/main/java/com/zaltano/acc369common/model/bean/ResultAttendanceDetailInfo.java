/*
 * Typed response whose Result adds nothing to AttendanceDetailInfo, so the payload has exactly
 * that type's fields.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

public class ResultAttendanceDetailInfo extends ParadigmModelInfo<ResultAttendanceDetailInfo.Result> {

    public static class Result extends AttendanceDetailInfo{
    }
}
