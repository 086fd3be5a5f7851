// Stand-in for the Tencent IM SDK: one member of a group.
package com.tencent;

/**
 * A group member, given by user id.
 */
public class TIMGroupMemberInfo {
    private String user;

    public String getUser() {
        return user;
    }
}
