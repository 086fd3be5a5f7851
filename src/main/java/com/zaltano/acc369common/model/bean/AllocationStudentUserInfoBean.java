/*
 * Record of one user's allocation: profile fields, allocation type, validity date, the id of the
 * user who made it, and first-use and creation times.
 */
package com.zaltano.acc369common.model.bean;

public class AllocationStudentUserInfoBean {
    public String nickname;		                        //昵称
    public String sex;
    public String userSno;
    public String recordId;		                        //班级ID
    public long userId;		                            //用户id
    public String type;
    public long validDate;		                        //有效期
    public long opUseriId;		                        //分配用户id
    public long firstUseTime;		                    //首次使用时间
    public long createTime;		                        //创建时间
}
