/*
 * Binds ParadigmModelInfo to a Result that holds a single list of ChapterInfo entries.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultChapterListInfo extends ParadigmModelInfo<ResultChapterListInfo.Result> {
    public static class Result {
        public List<ChapterInfo> list;
    }
}
