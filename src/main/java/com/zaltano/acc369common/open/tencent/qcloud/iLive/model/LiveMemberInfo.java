/*
 * Plain holder for one other room member; both fields are public, and the setters only assign
 * them.
 */
package com.zaltano.acc369common.open.tencent.qcloud.iLive.model;

/**
 * A member of the live room other than oneself: the IM user id and whether that member's video
 * is rendering now.
 */
public class LiveMemberInfo {

    public String userId;
    public boolean hasVideo;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }
}
