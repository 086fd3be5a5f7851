/*
 * Binds ParadigmModelInfo to a Result with a boolean state and one UserInfoBean.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

public class ResultRegInfo extends ParadigmModelInfo<ResultRegInfo.Result> {


    public static class Result {

        public boolean state;

        public UserInfoBean userInfo;
    }
}
