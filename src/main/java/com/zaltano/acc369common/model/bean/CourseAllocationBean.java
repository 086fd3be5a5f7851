/*
 * Course allocation record: the course, its certificate, subject and level, the quota totals
 * (total, used, remaining), the teacher visibility setting, the validity date, the state and
 * timestamps. The three quota numbers are stored as sent; none is worked out from the others.
 */
package com.zaltano.acc369common.model.bean;

import java.io.Serializable;

public class CourseAllocationBean implements Serializable {
    public String courseId;		                       //课程ID
    public String courseType;		                   //课程类型
    public String courseName;		                   //课程名
    public int certId;		                           //会计证书id
    public int subjectId;		                       //会计科目id
    public int level;		                           //课程等级，1.基础班 2.提高班 N.备考班
    public int limitQuota;		                       //总名额
    public int useQuota;		                       //已使用名额
    public int leftQuota                           ;    //剩余名额
    public int                    toAll;		       //授权设置到老师，默认0。0-所有老师都可看，1-所有老师都可分配，2-部分老师可见，3-部分老师可分配
    public long validDate;		                       //有效期
    public String state;		                       //状态 d-已删除 u-可用
    public long createTime;		                       //创建时间
    public long updateTime;		                       //更新时间
}
