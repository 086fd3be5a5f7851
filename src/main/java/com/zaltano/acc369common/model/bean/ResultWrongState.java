/*
 * Binds ParadigmModelInfo to a Result with an int total and a boolean state.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

public class ResultWrongState extends ParadigmModelInfo<ResultWrongState.Result> {

    public static class Result {

        public int total;

        public boolean state;
    }
}
