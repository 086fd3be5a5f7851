/*
 * Reply whose result is a subclass of UserInfoBean; toString prints the envelope fields together
 * with the result and the error.
 */
package com.zaltano.acc369common.model;

import com.zaltano.acc369common.model.bean.UserInfoBean;

public class UserInfo extends ParadigmModelInfo<UserInfo.Result> {

    public static class Result extends UserInfoBean {
    }

    @Override
    public String toString() {
        // result and error are printed through their own toString methods.
        return "LoginBean [id=" + id + ", jsonrpc=" + jsonrpc + ", result=" + result + ", error=" + error + "]";
    }

}
