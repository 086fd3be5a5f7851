// Stand-in for the Tencent IM SDK: one IM message.
package com.tencent;

/**
 * An IM message with its sender.
 */
public class TIMMessage {
    private String sender;
    private TIMUserProfile senderProfile;

    public String getSender() {
        return sender;
    }

    public TIMUserProfile getSenderProfile() {
        return senderProfile;
    }
}
