/*
 * Binds ParadigmModelInfo to a Result that carries one videoId string.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

public class ResultVideoInfo extends ParadigmModelInfo<ResultVideoInfo.Result> {

    public static class Result {
        public String videoId;
    }
}
