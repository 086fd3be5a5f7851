// Stand-in for the Tencent IM SDK: there is no IM service in this build and no one is logged in,
// so every request fails through its callback.
package com.tencent;

import java.util.List;

/**
 * Group (chat room) requests of the logged-in IM user.
 */
public class TIMGroupManager {
    /** Error code of a request made while not logged in. */
    private static final int ERR_NOT_LOGGED_IN = 6014;
    private static final String DESC_NOT_LOGGED_IN = "not logged in: no IM service in this build";

    private static final TIMGroupManager instance = new TIMGroupManager();

    private TIMGroupManager() {
    }

    public static TIMGroupManager getInstance() {
        return instance;
    }

    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> callback) {
        // Fails at once, before returning; the SDK fetches the member list from its server.
        callback.onError(ERR_NOT_LOGGED_IN, DESC_NOT_LOGGED_IN);
    }
}
