/*
 * Binds ParadigmModelInfo to a Result that holds a single list of SubjectInfo entries.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultTeacherSubjectList extends ParadigmModelInfo<ResultTeacherSubjectList.Result> {


    public static class Result {

        public List<SubjectInfo> list;
    }
}
