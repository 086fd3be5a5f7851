/*
 * Binds ParadigmModelInfo to a Result that wraps one UserInfoBean as bindInfo.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

public class ResultUserBindInfoGet extends ParadigmModelInfo<ResultUserBindInfoGet.Result> {

    public static class Result {

        public UserInfoBean bindInfo;

    }

}
