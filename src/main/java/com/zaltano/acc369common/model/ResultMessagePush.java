/*
 * Reply whose result holds only the id string returned by the server.
 */
package com.zaltano.acc369common.model;

public class ResultMessagePush extends ParadigmModelInfo<ResultMessagePush.Result> {
    public static class Result{
        public String id;
    }
}
