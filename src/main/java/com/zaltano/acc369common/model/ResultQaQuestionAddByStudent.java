/*
 * Reply whose result field has the type ResultId.Result from the bean package.
 */
package com.zaltano.acc369common.model;

import com.zaltano.acc369common.model.bean.ResultId;

public class ResultQaQuestionAddByStudent extends ParadigmModelInfo<ResultId.Result>{
    public static class Result {
        public String questionId;
    }
    
}
