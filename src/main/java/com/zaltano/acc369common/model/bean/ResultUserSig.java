/*
 * Binds ParadigmModelInfo to a Result with a userSig string and long createTime, serverTime and
 * expireTime values.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

public class ResultUserSig extends ParadigmModelInfo<ResultUserSig.Result> {

    public static class Result {

        public String userSig;

        public long createTime;

        public long serverTime;

        public long expireTime;
    }
}
