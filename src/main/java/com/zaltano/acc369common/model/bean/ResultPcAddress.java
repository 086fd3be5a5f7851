/*
 * Binds ParadigmModelInfo to a Result that carries one address string.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

public class ResultPcAddress extends ParadigmModelInfo<ResultPcAddress.Result>{

    public  static class Result{
        public String address;
    }
}
