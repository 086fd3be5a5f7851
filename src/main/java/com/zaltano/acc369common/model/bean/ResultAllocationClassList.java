/*
 * Typed response whose payload, through ParadigmModelInfo, is a Result holding a list of
 * AllocationClassInfoBean.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultAllocationClassList extends ParadigmModelInfo<ResultAllocationClassList.Result>{

    public static class Result{
        public List<AllocationClassInfoBean> list;
    }
}
