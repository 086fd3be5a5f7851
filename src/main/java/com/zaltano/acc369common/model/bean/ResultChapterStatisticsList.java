/*
 * Binds ParadigmModelInfo to a Result that holds a single list of KnowledgeStatBean entries.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultChapterStatisticsList extends ParadigmModelInfo<ResultChapterStatisticsList.Result> {

    public static class Result {
        public List<KnowledgeStatBean> list;
    }
}
