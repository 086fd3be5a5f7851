// Stand-in for the Tencent iLive SDK: request callback.
package com.tencent.ilivesdk;

/**
 * Told the result of an iLive request, or the module, code and text of its error.
 */
public interface ILiveCallBack<T> {
    void onSuccess(T data);

    void onError(String module, int errCode, String errMsg);
}
