/*
 * Binds ParadigmModelInfo to a Result that carries one paperTemplateId string.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

public class ResultPaperTemplateAdd extends ParadigmModelInfo<ResultPaperTemplateAdd.Result>{

    public static class Result {

        public String paperTemplateId;
    }
}
