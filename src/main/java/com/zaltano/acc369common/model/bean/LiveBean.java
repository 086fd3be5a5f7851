/*
 * Describes a live broadcast session, covering host, room ids, location, times and cover. It turns
 * the session's one-letter state code into display text, a background drawable and a text colour
 * through ResourceUtils. The three state getters branch on the same codes. For the ended state,
 * the text and drawable also check recordVideoIds to tell whether a recording can be watched.
 * getTimeDesc builds the time-range label from startTime and endTime.
 */
package com.zaltano.acc369common.model.bean;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

import com.zaltano.acc369common.R;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DateUtils;
import com.zaltano.framework.util.ResourceUtils;

import java.io.Serializable;
import java.util.List;

public class LiveBean extends BaseObservable implements Serializable{

    public String liveId;

    public long createUserId;

    public String createUserName;

    public String title;

    public String remark;

    public String state;

    public double longitude;

    public double latitude;

    public String address;

    public long startTime;

    public long endTime;

    public long createTime;

    public long updateTime;

    public String cover;

    public String chatRoomId;

    public int avRoomId;

    public long hostUserId;
    public String hostUserName;

    public String roomType;

    /**
     * 直播状态：v预约，i直播中，e直播结束，s即将开始
     * @return
     */
    public String getStateDesc(){
        String desc;
        if("v".equals(state)){
            desc = ResourceUtils.getString(R.string.not_begin);
        }else if("i".equals(state)){
            desc = ResourceUtils.getString(R.string.living);
        }else if("e".equals(state)){
            // An ended live reads as a viewable recording only when recordVideoIds holds at least
            // one id; a null or empty list means plain ended.
            if(CollectionUtil.isEmpty(recordVideoIds)){
                desc = ResourceUtils.getString(R.string.live_end);
            }else{
                desc = ResourceUtils.getString(R.string.look_video_record);
            }
        }else if("s".equals(state)){
            desc = ResourceUtils.getString(R.string.begin_soon);
        }else{
            // A null or unknown state falls back to the not-begun text.
            desc = ResourceUtils.getString(R.string.not_begin);
        }
        return desc;
    }

    public int device;

    public String videoType;

    public List<String> recordVideoIds;

    /**
     * Follows the same branches as getStateDesc, so each label gets a matching background. Unknown
     * states and ended lives with no recording share the not-begun shape.
     */
    public Drawable getStateDrawble(){

        Drawable drawable;

        if("v".equals(state)){
            drawable = ResourceUtils.getDrawable(R.drawable.shape_rectangle_round_corner_dadada);
        }else if("i".equals(state)){
            drawable = ResourceUtils.getDrawable(R.drawable.shape_rectangle_round_corner_7ecef4);
        }else if("e".equals(state)){
            if(CollectionUtil.isEmpty(recordVideoIds)){
                drawable = ResourceUtils.getDrawable(R.drawable.shape_rectangle_round_corner_dadada);
            }else{
                drawable = ResourceUtils.getDrawable(R.drawable.shape_rectangle_round_corner_fd945b);
            }
        }else if("s".equals(state)){
            drawable = ResourceUtils.getDrawable(R.drawable.shape_rectangle_round_corner_80c269);
        }else{
            drawable = ResourceUtils.getDrawable(R.drawable.shape_rectangle_round_corner_dadada);
        }
        return drawable;
    }

    public int getStateTextColor(){
        // White text only for the live and starting-soon states; every other state, including
        // null, uses dark grey.
        if("i".equals(state) || "s".equals(state)){
            return ResourceUtils.getColor(R.color.text_color_white);
        }else{
            return ResourceUtils.getColor(R.color.text_color_grey_dark);
        }
    }

    public String getTimeDesc(){
        StringBuilder sb = new StringBuilder();
        // The end part shows only the time of day, so the label carries a single date even if the
        // end falls on a later day.
        sb.append(DateUtils.format(startTime,"MM月dd日HH:mm"));
        sb.append("~");
        sb.append(DateUtils.format(endTime,"HH:mm"));
        return sb.toString();
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
