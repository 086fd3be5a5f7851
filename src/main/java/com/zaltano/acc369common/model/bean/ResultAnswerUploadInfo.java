/*
 * Typed response whose Result carries answerImageUrl as a map from string keys to string values.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.Map;

public class ResultAnswerUploadInfo extends ParadigmModelInfo<ResultAnswerUploadInfo.Result> {
    public static class Result{
        public Map<String,String> answerImageUrl;
    }
}
