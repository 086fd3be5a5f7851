// Stand-in for the Umeng push SDK: result of PushAgent.register.
package com.umeng.message;

/**
 * Told the device token once registration is done, or why it failed.
 */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorDesc);
}
