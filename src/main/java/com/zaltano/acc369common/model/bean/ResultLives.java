/*
 * Binds ParadigmModelInfo to a Result with an int total and a list of LiveBean entries.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultLives extends ParadigmModelInfo<ResultLives.Result>{

    public static class Result {

        public int total;

        public List<LiveBean> list;

    }
}
