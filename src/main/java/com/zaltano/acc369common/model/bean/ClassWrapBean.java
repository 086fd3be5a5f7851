package com.zaltano.acc369common.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 班级基本信息
 */
public class ClassWrapBean implements Serializable {

    /**
     * Basic class information, including its subjects.
     */
    public String classId; /*班级id*/
    public String organId; /*班级机构id*/
    public int certId; /*班级证书id*/
    public String className; /*班级名称*/
    public long headTeacherUserId; /*班主任id*/
    public int studentLimitSum; /*班级学生上限*/
    public int studentSum; /*班级当前学生数量*/
    public long startTime; /* 班级开课时间*/
    public long endTime; /* 班级结束时间*/
    public int openState; /* 班级开启状态*/
    public String appId; /*应用id*/
    public String state; /* 班级状态*/
    public long updateTime; /* 更新时间*/
    public long createTime; /* 创建时间*/
    public String inviteCode; /* 邀请码*/
    public String inviteCodeState; /* 班级信息是否二维码*/
    public List<SubjectBean> subjectList; /* 班级科目列表*/


    /**
     * Teacher entry nested under the class.
     */
    public static class Teacher implements Serializable{
        public int teacherUserId;
        public String teacherName;
    }





}
