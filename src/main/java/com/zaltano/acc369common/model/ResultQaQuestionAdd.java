/*
 * Reply whose result returns only the questionId string.
 */
package com.zaltano.acc369common.model;

public class ResultQaQuestionAdd extends ParadigmModelInfo<ResultQaQuestionAdd.Result>{
    public static class Result {
        public String questionId;
    }
    
}
