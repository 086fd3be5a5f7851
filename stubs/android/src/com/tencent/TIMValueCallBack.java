// Stand-in for the Tencent IM SDK: callback of a request with a result value.
package com.tencent;

/**
 * Told the result of an IM request, or its error.
 */
public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T result);
}
