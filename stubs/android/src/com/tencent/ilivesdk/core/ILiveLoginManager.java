// Stand-in for the Tencent iLive SDK: there is no IM/live service in this build, so login fails
// through its callback; logout always leaves the user logged out.
package com.tencent.ilivesdk.core;

import com.tencent.ilivesdk.ILiveCallBack;

/**
 * Login of the live user.
 */
public class ILiveLoginManager {
    private static final String MODULE = "ILiveSDK";
    /** Error code of a login that cannot reach a live service. */
    private static final int ERR_NO_SERVICE = -1;
    private static final String MSG_NO_SERVICE = "直播服务不可用";

    private static final ILiveLoginManager instance = new ILiveLoginManager();

    private ILiveLoginManager() {
    }

    public static ILiveLoginManager getInstance() {
        return instance;
    }

    public void iLiveLogin(String userId, String userSig, ILiveCallBack callback) {
        // Always fails with -1 and contacts nothing; the SDK logs the user in to its service.
        callback.onError(MODULE, ERR_NO_SERVICE, MSG_NO_SERVICE);
    }

    /**
     * No one is ever logged in, so logging out always succeeds.
     */
    public void iLiveLogout(ILiveCallBack callback) {
        callback.onSuccess(null);
    }
}
