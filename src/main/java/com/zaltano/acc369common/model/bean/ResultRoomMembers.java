/*
 * Wraps one page of room members inside the common response type, whose result is a Result.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

/**
 * Response wrapper for a page of a live room's members plus the overall count.
 */
public class ResultRoomMembers extends ParadigmModelInfo<ResultRoomMembers.Result> {

    public static class Result {

        /**
         * The count of all members, which can be larger than list.size() for a single page.
         */
        public int total;

        public List<Member> list;
    }

    /**
     * A member of the room and the state it last reported (live.room.member.status.report).
     */
    public static class Member {

        public String userId;

        public String action;
    }
}
