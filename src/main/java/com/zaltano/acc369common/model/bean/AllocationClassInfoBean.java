/*
 * Class record used in allocation screens: identity, certificate, head teacher, open state, the
 * student count against its cap, the time window, validity flags and the allocated students.
 */
package com.zaltano.acc369common.model.bean;

import java.util.List;

public class AllocationClassInfoBean {
    public String classId;		                   //班级id
    public int certId;
    public String className;		               //班级名称
    public long headTeacherUserId;		           //班主任老师id
    public int openState;		                   //开启状态，0关闭 1可用
    /**
     * Read together with studentLimitSum; the code here does not enforce the cap.
     */
    public int studentSum;                         //已分配实例数
    public int studentLimitSum;		               //已分配实例上限
    public long startTime;		                   //开始时间
    public long endTime;		                   //结束时间
    public String state;		                   //状态，u-有效，d无效
    public long createTime;
    public long updateTime;
    /**
     * Per-student allocation records for this class, or null when absent.
     */
    public List<AllocationStudentUserInfoBean> studentList;
}
