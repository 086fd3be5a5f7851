/*
 * Reply whose result holds a success flag and the attId it refers to.
 */
package com.zaltano.acc369common.model;

public class ResultAttendanceUpdateState extends ParadigmModelInfo<ResultAttendanceUpdateState.Result> {
    public static class Result {
        public boolean state;// false：失败  true：成功
        public String attId;
    }
}
