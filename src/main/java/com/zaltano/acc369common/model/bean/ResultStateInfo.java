/*
 * Binds ParadigmModelInfo to a Result that carries one boolean state.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

public class ResultStateInfo extends ParadigmModelInfo<ResultStateInfo.Result> {


    public static class Result {

        public boolean state;
    }
}
