/*
 * Attendance state of one student, keyed by the student's user id.
 */
package com.zaltano.acc369common.model.bean;

public class AttendanceStateInfo {
    public String state;// a-出勤 b-缺勤
    public long studentUserId;
}
