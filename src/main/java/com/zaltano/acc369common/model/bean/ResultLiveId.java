/*
 * Binds ParadigmModelInfo to a Result that carries one liveId string.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

public class ResultLiveId extends ParadigmModelInfo<ResultLiveId.Result>{



    public static class Result{
        public String liveId;

    }
}
