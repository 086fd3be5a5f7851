/*
 * Observable roll-call row for the teacher list, built for Android data binding. Two setters,
 * setAttState and setAtRate, each fire two change events: one for the raw value and one for the
 * text derived from it, so bound views refresh both. getAttStateDesc and getAttStateDrawble both
 * test attState == 1, so either every label and background changes together or none does. The
 * other fields are plain values with no change events.
 */
package com.zaltano.acc369common.model.bean;

import android.databinding.Bindable;
import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

import com.zaltano.acc369common.AppConstants;
import com.zaltano.acc369common.R;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.framework.util.StringUtils;

import java.io.Serializable;

/**
 * 点名老师列表item
 */
public class AttendanceTeacherInfoBean extends BaseObservable implements Serializable {
    private String attId;
    private String attName;
    private int attState;
    private long attTime;
    private String  scheduleId;
    private double atRate;

    public String getAttId() {
        return attId;
    }

    public void setAttId(String attId) {
        this.attId = attId;
    }

    /**
     * Reads and writes attName, even though the accessor name is getAtName/setAtName.
     */
    public String getAtName() {
        return attName;
    }

    public void setAtName(String attName) {
        this.attName = attName;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public long getAttTime() {
        return attTime;
    }

    public void setAttTime(long attTime) {
        this.attTime = attTime;
    }

    @Bindable
    public int getAttState() {
        return attState;
    }

    /**
     * Both events are needed: without ATT_STATE_DESC a bound label would keep showing the old text
     * after the state changes.
     */
    public void setAttState(int attState) {
        this.attState = attState;
        notifyPropertyChanged(AppConstants.ATT_STATE);
        notifyPropertyChanged(AppConstants.ATT_STATE_DESC);
    }


    @Bindable
    public String getAttStateDesc() {
        // State 1 maps to the no_attendance string; every other value maps to attendanced.
        return ResourceUtils.getString(attState==1?R.string.no_attendance:R.string.attendanced);
    }

    public Drawable getAttStateDrawble(){
        return ResourceUtils.getDrawable(attState==1?R.drawable.shape_rectangle_round_corner_red_light :R.drawable.shape_rectangle_round_corner_blue);
    }

    @Bindable
    public double getAtRate() {
        return atRate;
    }

    /**
     * Fires AT_RATE_DESC too, since the rate label is derived from atRate.
     */
    public void setAtRate(double atRate) {
        this.atRate = atRate;
        notifyPropertyChanged(AppConstants.AT_RATE);
        notifyPropertyChanged(AppConstants.AT_RATE_DESC);
    }

    @Bindable
    public String getAtRateDesc(){
        // atRate is stored as a fraction: 0.85 becomes 85, is formatted with zero decimals and
        // shows as the rate label followed by "85%".
        return ResourceUtils.getString(R.string.attendance_rate)+" "+ StringUtils.formatDouble(atRate*100,0)+"%";
    }
}
