/*
 * Adds the id and jsonrpc envelope fields to ErrorInfo; a reply counts as successful when it has
 * no error object.
 */
package com.zaltano.acc369common.model;

public class ModelInfo extends ErrorInfo {

    /**
     * id
     */
    public String id;

    /**
     * jsonrpc
     */
    public String jsonrpc;

    /**
     * @return true 正常 false 异常
     */
    public boolean checkResult() {//错误对象
        return error == null;
    }


    public ModelInfo() {
    }


    /**
     * Builds a reply that holds only an error code, so message and reason stay null.
     */
    public ModelInfo(String code) {
        error = new Error();
        error.code = code;
    }


}
