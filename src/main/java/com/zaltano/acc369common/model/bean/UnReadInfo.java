/*
 * Unread-message count for one message type, with that type's display name.
 */
package com.zaltano.acc369common.model.bean;

public class UnReadInfo {
    public String messageType;
    public String typeName;
    public int count;
}
