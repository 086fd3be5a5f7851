/*
 * Holds one schedule slot: start and end times as strings, plus an int sequence that sets the
 * slot's order.
 */
package com.zaltano.acc369common.model.bean;

public class ScheduleTemplateBean {
    /**
     * 开始时间
     */
    public String startTime;
    /**
     * 结束时间
     */
    public String endTime;
    /**
     * 顺序
     */
    public int sequence;
}
