// Stand-in for the Tencent IM SDK: there is no IM service in this build and no one is logged in,
// so every request fails through its callback.
package com.tencent;

/**
 * Own profile and friend data of the logged-in IM user.
 */
public class TIMFriendshipManager {
    /** Error code of a request made while not logged in. */
    private static final int ERR_NOT_LOGGED_IN = 6014;
    private static final String DESC_NOT_LOGGED_IN = "not logged in: no IM service in this build";

    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    public void setNickName(String nickName, TIMCallBack callback) {
        // Fails at once, before returning, and contacts nothing; the SDK sends the request to its
        // server.
        callback.onError(ERR_NOT_LOGGED_IN, DESC_NOT_LOGGED_IN);
    }

    public void setFriendRemark(String identifier, String remark, TIMCallBack callback) {
        callback.onError(ERR_NOT_LOGGED_IN, DESC_NOT_LOGGED_IN);
    }
}
