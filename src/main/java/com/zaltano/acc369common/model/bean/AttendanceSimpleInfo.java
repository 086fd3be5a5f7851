/*
 * Attendance entry with its name and its state code.
 */
package com.zaltano.acc369common.model.bean;

public class AttendanceSimpleInfo {
    public String attName;
    public String state;
}
