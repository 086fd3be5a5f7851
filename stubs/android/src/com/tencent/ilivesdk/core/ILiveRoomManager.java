// Stand-in for the Tencent iLive SDK: no room is ever joined in this build.
package com.tencent.ilivesdk.core;

import com.tencent.ilivesdk.view.AVRootView;

/**
 * The live room the user is in.
 */
public class ILiveRoomManager {
    private static final ILiveRoomManager instance = new ILiveRoomManager();

    private ILiveRoomManager() {
    }

    public static ILiveRoomManager getInstance() {
        return instance;
    }

    /**
     * The view that shows the room's videos; null, as no room is joined.
     */
    public AVRootView getRoomView() {
        return null;
    }
}
