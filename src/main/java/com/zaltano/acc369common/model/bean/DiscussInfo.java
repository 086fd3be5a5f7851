/*
 * Observable discussion item for Android data binding. The state code decides both the status text
 * and its color: "v" means in progress (blue), and any other value, null included, means ended
 * (grey). So setState sends change events for the state, the text and the color together. Reply
 * count, subject and subject text each have their own events. The image getters read only the
 * first multimedia entry.
 */
package com.zaltano.acc369common.model.bean;

import android.databinding.Bindable;
import android.databinding.BaseObservable;

import com.zaltano.acc369common.AppConstants;
import com.zaltano.acc369common.R;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.ResourceUtils;

import java.io.Serializable;
import java.util.List;

public class DiscussInfo extends BaseObservable implements Serializable {
    public String discussId;/*discuss*/
    @Bindable
    public String getState() {
        return state;
    }

    /**
     * All three events are needed: getStateDesc and getStateColor are both derived from state, and
     * bound views would go stale without them.
     */
    public void setState(String state) {
        this.state = state;
        notifyPropertyChanged(AppConstants.STATE);
        notifyPropertyChanged(AppConstants.STATE_DESC);
        notifyPropertyChanged(AppConstants.STATE_COLOR);

    }

    private String state;/*d delete u*/

    @Bindable
    public String getStateDesc() {
        // Compares with "v".equals, so a null state gives the ended text and does not throw.
        return "v".equals(state) ? ResourceUtils.getString(R.string.doing) : ResourceUtils.getString(R.string.ended);

    }

    @Bindable
    public int getStateColor() {
        return "v".equals(state) ? ResourceUtils.getColor(R.color.text_color_blue) : ResourceUtils.getColor(R.color.text_color_grey);

    }

    public long createUserId;/*发起人*/
    public String createUserNickname;/*发起人昵称*/
    public String content;/*协商内容*/
    public List<AvatarInfo> multimedia;/*点击可看大图 大图url和缩略图url都有*/
    public long lastReplyTime;
    public long createTime;/*开始时间*/

    /**
     * Uses only the first attachment. Returns "" when the list is empty or its first entry is
     * null, so image loaders never get null from here.
     */
    public String getThumbnailUrl() {
        if (CollectionUtil.isEmpty(multimedia) || multimedia.get(0) == null)
            return "";
        return multimedia.get(0).thumbnail;
    }

    public String getLargeUrl() {
        if (CollectionUtil.isEmpty(multimedia) || multimedia.get(0) == null)
            return "";
        return multimedia.get(0).large;
    }

    @Bindable
    public int getReplySum() {
        return replySum;
    }

    /**
     * Changing the count notifies REPLY_SUM so a bound counter updates.
     */
    public void setReplySum(int replySum) {
        this.replySum = replySum;
        notifyPropertyChanged(AppConstants.REPLY_SUM);
    }

    private int replySum;/*回复总数*/


    @Bindable
    public SubjectSetInfo getSubject() {
        return subject;
    }

    public void setSubject(SubjectSetInfo subject) {
        this.subject = subject;
        notifyPropertyChanged(AppConstants.SUBJECT);
    }

    private SubjectSetInfo subject;


    @Bindable
    public String getSubjectDesc() {
        return subjectDesc;
    }

    public void setSubjectDesc(String subjectDesc) {
        this.subjectDesc = subjectDesc;
        notifyPropertyChanged(AppConstants.SUBJECT_DESC);
    }

    private String subjectDesc;

}
