/*
 * Serializable user profile returned at login, covering identity, contact, school and avatar data.
 */
package com.zaltano.acc369common.model.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** 学生登录
 */
public class UserInfoBean implements Serializable{
    public Long userId;
    public String mobile;
    public String userSno;
    public String sex;
    public String nickname;
    public String userType;
    public String role;
    public String email;
    public int eduType;
    //真实姓名
    public String ak;
    //出生日期 yyyy-MM-dd
    public String birthday;

    public boolean needSchoolInfo;

    public String weixinNickName;

    public String qqNickname;

    public String openId;

    public Avatar avatar;

    public String schoolName;

    public Map<String,String> schoolLogo;

    public List<String> tags;

    public long startTime;

    public long endTime;

    /**
     * Looks up the school logo stored under the "100*100" key. It returns null when schoolLogo is
     * null or has no entry for that key, so callers get null instead of an exception.
     */
    public String getSchoolLogoUrl(){
        if(schoolLogo != null && schoolLogo.containsKey("100*100")){
            return schoolLogo.get("100*100");
        }
        return null;
    }
    /**
     * Avatar holds a url plus an AvatarMap of size variants, and the map in turn keeps one URL
     * string per named size.
     */
    public static class Avatar{
        public String url;
        public AvatarMap avatarMap;
    }

    public static class AvatarMap{
        public String big;
        public String small;
        public String source;
        public String middle;
    }

    public int certId;


}
