/*
 * Reply whose result wraps a BannerInfoBean list; checkResult does not check that list, so it may
 * still be null.
 */
package com.zaltano.acc369common.model;

import com.zaltano.acc369common.model.bean.BannerInfoBean;

import java.util.List;

public class ResultBannerList extends ParadigmModelInfo<ResultBannerList.Result> {
    public static class Result {
        public List<BannerInfoBean> list;
    }
}
