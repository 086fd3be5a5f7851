/*
 * Binds ParadigmModelInfo to a Result with a long minInterval, an int total and a list of
 * DiscussReplyInfo replies.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultDiscussReplyList extends ParadigmModelInfo<ResultDiscussReplyList.Result>{

    public static class Result {

        public long minInterval;

        public int total;

        public List<DiscussReplyInfo> list;

    }

}
