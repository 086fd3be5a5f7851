/*
 * Binds ParadigmModelInfo to a Result listing ErrorCountInfo entries, each pairing an int
 * subjectId with an int count.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultErrorCountInfo extends ParadigmModelInfo<ResultErrorCountInfo.Result> {

    public static class Result {

        public List<ErrorCountInfo> list;
    }

    public static class ErrorCountInfo {

        public int subjectId;

        public int count;

    }
}
