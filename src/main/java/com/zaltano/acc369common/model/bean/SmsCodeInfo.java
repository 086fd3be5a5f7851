/*
 * Response model for an SMS code check. The generic parent is parameterised with the nested Result
 * type, which carries the outcome and the registration state.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.io.Serializable;

/** 学生登录
 */
public class SmsCodeInfo extends ParadigmModelInfo<SmsCodeInfo.Result> implements Serializable{
    public static class Result{
        /**
         * 验证码是否正确
         */
        public boolean state;
        /**
         * 注册状态标识
         */
        public String regState;
    }
}
