/*
 * Binds ParadigmModelInfo to a Result with a chatRoomId string and an int avRoomId.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

public class ResultRoom extends ParadigmModelInfo<ResultRoom.Result>{

    public static class Result{

        public String chatRoomId;

        public int avRoomId;

    }
}
