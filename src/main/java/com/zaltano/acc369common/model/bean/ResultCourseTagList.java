/*
 * Binds ParadigmModelInfo to a Result that is itself a tag tree: each node has a tagId, a tagName
 * and a childrenTags list of further Result nodes.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultCourseTagList extends ParadigmModelInfo<ResultCourseTagList.Result> {

    public static class Result {
        public String tagId;
        public String tagName;
        public List<Result> childrenTags;

    }
}
