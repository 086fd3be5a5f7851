package com.zaltano.acc369common.model.bean;

/**
 * 出勤统计接口实体类
 */
public class AttendanceStudentStatisticsInfo {
    /**
     * Per-student attendance totals; atRate is stored apart and is not recomputed from the counts
     * here.
     */
    public long  studentUserId;
    public int    atSum;           //总课次
    public int    attSum;          //出勤次数
    public int    leSum;           //请假次数
    public int    laSum;           //迟到次数
    public String teachingClassId; //教学班id
    public double atRate;          //出勤率
    public int    abSum;           //缺勤次数
    public String userSno;         //学号
    public String studentName;     //学生姓名
}
