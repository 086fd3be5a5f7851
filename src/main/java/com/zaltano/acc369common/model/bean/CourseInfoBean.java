/*
 * Course summary with optional detail for each kind: exam, video and practical. Nested types hold
 * assessment statistics and teacher materials. Two helper methods turn raw fields into usable
 * values: ExamCourseInfo parses its JSON useFors string into a list, and TeacherResource chooses a
 * cover image URL.
 */
package com.zaltano.acc369common.model.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 概括课程基本信息
 */
public class CourseInfoBean {
    public String courseId; /* 课程id*/
    public String courseType; /*课程类型*/
    public String courseName; /* 课程名称*/
    public int certId; /* 证书id*/
    public int subjectId; /* 科目id*/
    public String detail; /* 课程描述*/
    public String state; /* 状态*/
    public String onTry; /* 是否开放试题*/
    /**
     * Already a list here, unlike ExamCourseInfo.useFors, which holds the same kind of data as a
     * JSON string.
     */
    public List<String> useFors;/* 班级开放状态*/
    public long updateTime; /* 更新时间*/
    public long createTime; /* 创建时间*/
    /**
     * Each map links a size key to an image URL; TeacherResource.getUrl reads the "120.120" key
     * from maps of this shape.
     */
    public List<Map<String,String>> imageUrl; /*封图列表*/

    public List<AssessmentInfo> assessmentList;

    public String examCourseId; /*考试课程id*/
    public String examCourseName; /*考试课程名称*/

    public ExamCourseInfo examCourse; /* 考试课程*/
    public VideoCourseInfo videoCourse; /* 视频课程*/
    public PracticalCourseInfo practicalCourse; /* 实训课程*/
    public List<TeacherResource> teacherResource;

    public static class ExamCourseInfo{
        public String useFors ;
        public List<AssessmentInfo> assessmentList;
        /**
         * Parses the useFors JSON text with Gson into a raw List on each call. If parsing throws,
         * it prints the stack trace and returns null, so callers must handle null.
         */
        public List<String> getUseForList(){
            List<String> useFors = null;
            try {
                useFors =new Gson().fromJson(this.useFors, List.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return  useFors;
        }
    }

    public static class VideoCourseInfo{
       public List<Integer> subjectIds; /*关联科目id列表[1,2,3,4]*/
       /**
        * Holds the video list as raw JSON text; nothing in this class parses it.
        */
       public String videoList; /*视频列表json*/
       public String materialDownUrl;/* 资料下载链接*/
       public int videoSum; /*关联视频总时长[3:30]*/
    }

    public static class PracticalCourseInfo{
        public String materialDownUrl; /*资料下载链接[]*/
        public String systemType; /* 实训系统类型ID*/
    }

    public static class AssessmentInfo{
        public int subjectId; /* 科目id*/
        public  String useFor; /*考核科目*/
        public  int  paperSubmitSum; /*提交试卷数*/
        public  double paperAvgScore; /*平均分*/
        public  int  questionAnswerSum; /*题目回答总次数*/
        public  int  questionAnswerRightSum; /*题目回答正确次数*/
        public  double questionAnswerRightRate;/*题目回答正确率*/
        public  int     submitAnswerSum; /*答过题人数*/
        public  double avgScore;
        public  double rightRate;
        public  double completeRate;
        public  int  uniqueSubmitAnswerSum;
    }

    public static class TeacherResource  implements  Serializable{
        public String name; /*老师资料名称*/
        public String detail; /* 老师资料描述*/
        public String intro; /* 老师信息*/
        public List<Map<String,String>> imageUrl; /*资料封图列表*/

        /**
         * Goes through imageUrl in order and returns the value from the first map with a "120.120"
         * key. For [{"60.60":a},{"120.120":b}] it returns b. If the list is null or no map has the
         * key, it returns an empty string.
         */
        public String getUrl(){
            String url = "";
            if (imageUrl!=null){
                for (int i =0;i<imageUrl.size();i++){
                   Map<String,String> imap = imageUrl.get(i);
                   if (imap.containsKey("120.120")){
                       url = imap.get("120.120");
                       break;
                   }
                }
            }
            return url;
        }
    }

}
