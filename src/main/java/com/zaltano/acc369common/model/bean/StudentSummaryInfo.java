/*
 * Homework and exam summary for one student in one class and subject. It extends BaseObservable,
 * but none of its setters call notifyPropertyChanged, so a bound view only sees new values when it
 * re-binds. The public fields and the getter/setter pairs reach the same storage, so either way of
 * writing a value gives the same result.
 */
package com.zaltano.acc369common.model.bean;

import android.databinding.BaseObservable;

/**
 *   作业总结信息
 */

public class StudentSummaryInfo extends BaseObservable {
    public String classId;
    public int subjectId;
    public long userId;
    public String studentSno;
    public String studentNickname;
    /**
     * jobSum and submitJobSum are separate counts, as are examSum and submitExamSum. Nothing here
     * links them or checks that a submitted count stays within its total.
     */
    public int jobSum;
    public int submitJobSum;
    public int examSum;
    public int submitExamSum;

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getStudentSno() {
        return studentSno;
    }

    public void setStudentSno(String studentSno) {
        this.studentSno = studentSno;
    }

    public String getStudentNickname() {
        return studentNickname;
    }

    public void setStudentNickname(String studentNickname) {
        this.studentNickname = studentNickname;
    }

    public int getJobSum() {
        return jobSum;
    }

    public void setJobSum(int jobSum) {
        this.jobSum = jobSum;
    }

    public int getSubmitJobSum() {
        return submitJobSum;
    }

    public void setSubmitJobSum(int submitJobSum) {
        this.submitJobSum = submitJobSum;
    }

    public int getExamSum() {
        return examSum;
    }

    public void setExamSum(int examSum) {
        this.examSum = examSum;
    }

    public int getSubmitExamSum() {
        return submitExamSum;
    }

    public void setSubmitExamSum(int submitExamSum) {
        this.submitExamSum = submitExamSum;
    }
}
