/*
 * Binds ParadigmModelInfo to a Result that carries one id string.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

public class ResultId extends ParadigmModelInfo<ResultId.Result> {

    public static class Result {
        public String id;
    }
}
