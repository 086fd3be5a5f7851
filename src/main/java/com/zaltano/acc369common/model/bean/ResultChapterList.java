/*
 * Binds ParadigmModelInfo to a Result that holds a single list of KnowledgeBean entries.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultChapterList extends ParadigmModelInfo<ResultChapterList.Result> {
    public static class Result {
        public List<KnowledgeBean> list;
    }
}
