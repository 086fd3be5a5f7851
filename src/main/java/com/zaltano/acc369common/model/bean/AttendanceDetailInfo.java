/*
 * Holds one attendance record as received. The per-student lines are observable items, so changing
 * a student's state redraws the row bound to that student.
 */
package com.zaltano.acc369common.model.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.zaltano.acc369common.AppConstants;

import java.io.Serializable;
import java.util.List;

/**
 * One attendance record of a class: its id, the attendance rate, the number of students and each
 * student's state. An empty attId means the lesson has no record yet.
 */
public class AttendanceDetailInfo {

    public String attId;
    /**
     * 出勤率，0 到 1 的小数
     */
    public double atRate;
    /**
     * Stored as sent and not derived from studentData, so the two can differ when the list is null
     * or partial.
     */
    public int studentSum;
    public List<StudentAttendanceInfo> studentData;

    /**
     * A student's line in the record; the state ("at" present, "ab" absent, "la" late, "le" on
     * leave) can be changed by the teacher and is observable.
     */
    public static class StudentAttendanceInfo extends BaseObservable implements Serializable {

        public long studentUserId;
        public String studentName;
        public String userSno;  //学号
        /**
         * Private so that every change goes through setState, which sends the change notice.
         */
        private String state;

        public long getStudentUserId() {
            return studentUserId;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getUserSno() {
            return userSno;
        }

        @Bindable
        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
            // Notifies under AppConstants.STATE on every call, even when the new value equals the
            // old one.
            notifyPropertyChanged(AppConstants.STATE);
        }
    }
}
