/*
 * Binds ParadigmModelInfo to a Result with a boolean state and a token string.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

public class ResultBindInfo extends ParadigmModelInfo<ResultBindInfo.Result> {


    public static class Result {

        public  boolean state;

        public  String token;

    }
}
