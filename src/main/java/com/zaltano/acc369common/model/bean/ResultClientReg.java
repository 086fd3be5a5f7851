/*
 * Binds ParadigmModelInfo to a Result that carries one deviceId string.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

public class ResultClientReg extends ParadigmModelInfo<ResultClientReg.Result> {

    public static class Result {
        public String deviceId;
    }
}
