/*
 * Binds ParadigmModelInfo to a Result that holds a single list of TeachingClassBean entries.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultTeachingList extends ParadigmModelInfo<ResultTeachingList.Result> {

    public static class Result {

        public List<TeachingClassBean> list;
    }
}
