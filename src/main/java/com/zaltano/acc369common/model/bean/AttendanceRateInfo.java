/*
 * Attendance rate paired with the attendance time it refers to.
 */
package com.zaltano.acc369common.model.bean;

public class AttendanceRateInfo {
    public double atRate;
    public long attTime;
}
