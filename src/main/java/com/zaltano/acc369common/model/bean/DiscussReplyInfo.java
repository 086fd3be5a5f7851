/*
 * Observable reply in a discussion thread. Only content sends change events. Other fields are
 * plain values, and one helper returns the full-size image URL of the first attachment.
 */
package com.zaltano.acc369common.model.bean;

import android.databinding.Bindable;
import android.databinding.BaseObservable;

import com.zaltano.acc369common.AppConstants;
import com.zaltano.framework.util.CollectionUtil;

import java.util.List;

public class DiscussReplyInfo extends BaseObservable {
    public String replyId;

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(AppConstants.CONTENT);
    }

    private String content;
    public long replyUserId;/*发起人*/
    public String replyUserNickname;/*发起人昵称*/
    public long replyTime;/*回复*/
    public List<AvatarInfo> multimedia;/*点击可看大图 大图url和缩略图url都有*/

    /*##############################logic method##############################*/

    public String getLargeUrl() {
        // Returns "" instead of null when there is no usable first attachment; later attachments
        // are never read.
        if (CollectionUtil.isEmpty(multimedia) || multimedia.get(0) == null)
            return "";
        return multimedia.get(0).large;
    }
}
