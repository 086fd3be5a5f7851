/*
 * Reply whose result wraps a list of tag strings.
 */
package com.zaltano.acc369common.model;

import java.util.List;

public class ResultMessageTags extends ParadigmModelInfo<ResultMessageTags.Result> {
    public static class Result {
        List<String> list;
    }
}
