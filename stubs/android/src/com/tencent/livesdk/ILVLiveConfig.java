// Stand-in for the Tencent live SDK: holds the room message listener type.
package com.tencent.livesdk;

import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;

/**
 * Live room settings; the callers use only its message listener type.
 */
public class ILVLiveConfig {

    /**
     * Told of each message that arrives in the room.
     */
    public interface ILVLiveMsgListener {
        void onNewTextMsg(ILVText text, String senderId, TIMUserProfile userProfile);

        void onNewCustomMsg(ILVCustomCmd cmd, String senderId, TIMUserProfile userProfile);

        void onNewOtherMsg(TIMMessage message);
    }
}
