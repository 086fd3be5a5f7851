/*
 * Reply whose result has a total count and a MessageInfo list, kept in separate fields.
 */
package com.zaltano.acc369common.model;

import com.zaltano.acc369common.model.bean.MessageInfo;

import java.util.List;

public class ResultMessages extends ParadigmModelInfo<ResultMessages.Result> {
    public static class Result {
        public int total;
        public List<MessageInfo> list;
    }
}
