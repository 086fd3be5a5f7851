// Stand-in for the Tencent IM SDK: callback of a request without a result value.
package com.tencent;

/**
 * Told whether an IM request succeeded.
 */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
