package com.zaltano.acc369common.model.bean;

/**
 * One student's result for a class job.
 */
public class JobStudentStatisticsBean {

    public  String jobId; /* 班级作业id*/
    public  String classId; /*班级id */
    public  String className; /*班级名称*/
    public  String cardId; /*答题卡id*/
    public  long studentUserId; /*学生id*/
    public  String studentNickname; /*学生名称*/
    public  String studentSno; /*学生学号*/
    public  int  subjectId; /*科目id*/
    public  String jobName; /*作业名称*/
    public  String useFor; /*使用方向*/
    public  String state; /*状态*/
    public  long updateTime; /* 作业更新时间*/
    public  double score; /*得分*/
    public  double subjectiveScore; /*主观题得分*/
    public  double objectiveScore; /*客观题得分*/
    public  int  ranking; /* 班级排名*/
    public  int  classRanking; /* 教学班级排名*/
    public  int  needAnnotation; /*是否需要老师批阅 0 不需要 1 需要*/
    public  int  annotationComplete; /*班级主观题批阅完成标志 0 班级主观题批阅未完成 1 班级主观题批阅完成*/
    public  int  jobAnnotationComplete; /*作业主观题批阅完成标志 0 作业主观题批阅未完成 1 作业主观题批阅完成*/
    public  long  createTime; /* 创建时间*/
    public  long  submitTime; /* 提交时间*/
    public  long  startAnswerTime; /* 开始回答时间*/
    public  long jobStartTime; /* 作业开始时间*/
    public  long jobEndTime;  /* 作业结束时间*/
    public  int  republish;
    public  long serverTime;/*服务器时间*/
}
