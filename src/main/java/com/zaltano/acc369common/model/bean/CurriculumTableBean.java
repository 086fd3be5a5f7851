/*
 * Holds one timetable lesson as received and adds fields the device computes: begin and end times
 * parsed to numbers, an overlap flag and a card colour. The parse setters take no argument and
 * read the string fields. They must therefore run after beginTime and endTime are set; until they
 * run, the numeric getters return 0.
 */
package com.zaltano.acc369common.model.bean;

import android.databinding.BaseObservable;

import com.zaltano.framework.util.DateUtils;

import java.io.Serializable;
import java.util.List;

/**
 * One lesson of the timetable: the class, place, week day, clock times (or lesson sequences when
 * the school has a schedule template) and the date cycle it repeats in. The parsed clock times,
 * the overlap flag and the card colour are filled in on the device.
 */
public class CurriculumTableBean extends BaseObservable implements Serializable {

    /**
     * 教学班Id
     */
    public String teacherClassId;
    /**
     * 教学班名字
     */
    public String teachingClassName;
    /**
     * 上课地点
     */
    public String location;
    /**
     * 星期几，0 为周日
     */
    public int weekDay;
    /**
     * 开始、结束时间 (HH:mm)
     */
    public String beginTime;
    /**
     * Read by setEndTimeLong. Changing this field later does not update endTimeLong until that
     * setter runs again.
     */
    public String endTime;
    /**
     * 课程周期的开始、结束日期
     */
    public long cycleStartTime;
    public long cycleEndTime;
    /**
     * 有新消息
     */
    public boolean hasNew;
    /**
     * 按作息模板排课时所占的节次
     */
    public List<LessonSequence> lessonSequences;

    /**
     * Begin and end time of day in seconds, parsed from beginTime and endTime.
     */
    private long beginTimeLong;
    private long endTimeLong;
    /**
     * False until setOverlap is called; nothing in this class computes it.
     */
    private boolean overlap;
    /**
     * Null until setColorString is called; the string is stored as given, with no format check.
     */
    private String colorString;

    public String getTeacherClassId() {
        return teacherClassId;
    }

    public String getTeachingClassName() {
        return teachingClassName;
    }

    public String getLocation() {
        return location;
    }

    public int getWeekDay() {
        return weekDay;
    }

    public long getCycleStartTime() {
        return cycleStartTime;
    }

    public long getCycleEndTime() {
        return cycleEndTime;
    }

    public long getBeginTimeLong() {
        return beginTimeLong;
    }

    public void setBeginTimeLong() {
        // Parses again on every call, so call it again whenever beginTime changes.
        beginTimeLong = DateUtils.parseTimeOfDay(beginTime);
    }

    public long getEndTimeLong() {
        return endTimeLong;
    }

    public void setEndTimeLong() {
        endTimeLong = DateUtils.parseTimeOfDay(endTime);
    }

    public boolean isOverlap() {
        return overlap;
    }

    public void setOverlap(boolean overlap) {
        this.overlap = overlap;
    }

    public String getColorString() {
        return colorString;
    }

    public void setColorString(String colorString) {
        this.colorString = colorString;
    }

    /**
     * A lesson slot of the schedule template; sequences count from 1.
     */
    public static class LessonSequence implements Serializable {
        /**
         * Each slot the lesson occupies is one entry, so a lesson spanning two slots has two
         * entries.
         */
        public int lessonSequence;
    }
}
