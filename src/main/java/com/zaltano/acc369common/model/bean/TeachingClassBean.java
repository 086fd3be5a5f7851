/*
 * Teaching class record for data binding and serialization. Only studentSum is private and
 * observable, while every other field is a public value that raises no change event.
 */
package com.zaltano.acc369common.model.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.zaltano.acc369common.AppConstants;

import java.io.Serializable;
import java.util.List;

public class TeachingClassBean extends BaseObservable implements Serializable {

    /**
     * 教学班Id
     */
    public String teachingClassId;
    /**
     * 教学班名字
     */
    public String teachingClassName;
    /**
     * 状态
     */
    public String state;
    /**
     * 科目列表
     */
    public List<SubjectBean> subjectList;
    /**
     * 应用id
     */
    public String appId;
    /**
     * 单位id
     */
    public String organId;
    /**
     * 学生数
     */
    private int studentSum;

    /**
     * 创建人
     */
    public long createUserId;
    public long createTime;
    public long updateTime;
    public long startTime;
    public long endTime;
    /**
     * 教学班老师列表
     */
    public List<Long> teacherUserIds;



    /**
     * 班级邀请码
     */
    public String inviteCode;
    /**
     * 是否被选中
     */
    public boolean isChecked;

    @Bindable
    public int getStudentSum() {
        return studentSum;
    }

    /**
     * Writing through this setter is what refreshes views bound to getStudentSum.
     */
    public void setStudentSum(int studentSum) {
        this.studentSum = studentSum;
        notifyPropertyChanged(AppConstants.studentSum);
    }

}
