/*
 * Reply whose result wraps a list of UnReadInfo entries.
 */
package com.zaltano.acc369common.model;

import com.zaltano.acc369common.model.bean.UnReadInfo;

import java.util.List;

public class ResultUnReadCount extends ParadigmModelInfo<ResultUnReadCount.Result> {
    public static class Result {
        public List<UnReadInfo> list;
    }
}
