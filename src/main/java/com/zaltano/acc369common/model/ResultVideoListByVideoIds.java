/*
 * Reply whose result wraps a list of VideoBean entries.
 */
package com.zaltano.acc369common.model;

import com.zaltano.acc369common.model.bean.VideoBean;

import java.util.List;

public class ResultVideoListByVideoIds extends ParadigmModelInfo<ResultVideoListByVideoIds.Result> {
    public static class Result {
        public List<VideoBean> list;
    }
}
