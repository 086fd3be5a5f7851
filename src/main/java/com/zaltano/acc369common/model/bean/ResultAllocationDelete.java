/*
 * Typed response whose Result reports ids in two lists: successList, and failList for ids that
 * were not valid.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultAllocationDelete extends ParadigmModelInfo<ResultAllocationDelete.Result>{

    public static class Result{
        public List<Long> successList;

        /**
         * 不合法的id
         */
        public List<Long> failList;
    }
}
