/*
 * Binds ParadigmModelInfo to a Result that carries one jobId string.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

public class ResultTeacherJobPublish extends ParadigmModelInfo<ResultTeacherJobPublish.Result> {

    public static class Result {
        public String jobId;
    }
}
