/*
 * Reply whose result wraps a StudentSummaryInfo list; checkResult tests only result, so the list
 * may be null.
 */
package com.zaltano.acc369common.model;

import com.zaltano.acc369common.model.bean.StudentSummaryInfo;

import java.util.List;

public class ResultTeacherStatisticsStudentSummaryList extends ParadigmModelInfo<ResultTeacherStatisticsStudentSummaryList.Result> {
    public static class Result {
        public List<StudentSummaryInfo> list;
    }

}
