/*
 * Binds ParadigmModelInfo to a Result that holds a single list of PaperTemplateBean entries.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultPaperTemplateList extends ParadigmModelInfo<ResultPaperTemplateList.Result> {

    public static class Result {

        public List<PaperTemplateBean> list;
    }
}
