/*
 * Subject course details layered on SubjectBean. The nested module and assessment classes are
 * Serializable too, so the whole object graph can be written out. The module keeps its use-for
 * list as raw JSON text, which getUseForList turns into a list when asked.
 */
package com.zaltano.acc369common.model.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 科目课程信息
 */
public class SubjectInfo extends SubjectBean implements Serializable {
    /**
     * SubjuctModule and AssessmentInfo implement Serializable, so an instance with subjectModule
     * set can be serialized.
     */
    public String subjectType;
    public int certId;
    public String certName;
    public SubjuctModule subjectModule;

    public static class SubjuctModule implements Serializable {
        public String detail;
        public String examCourseId;
        public String examCourseName;
        //是否可以点击免费试听
        public String onTry;
        public String useFors;
        public int subjectId;
        public String imageUrl;
        public String[] teacherResuorceIds;
        public List<AssessmentInfo> assessmentList;

        /**
         * Parses the useFors JSON text through Gson. Because raw List.class is the target type,
         * each element arrives as whatever Gson maps that JSON value to, for example String for a
         * string array. The method returns null when useFors is null or the text fails to parse,
         * since the exception is caught and only printed.
         */
        public List<String> getUseForList() {
            List<String> useForList = null;
            try {
                Gson gson = new Gson();
                useForList = gson.fromJson(useFors, List.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return useForList;
        }
    }

    /**
     * 考核明细
     */
    public static class AssessmentInfo implements Serializable {
        public int subjectId;
        /**
         * 提交答案个数
         */
        public int submitAnswerSum;
        /**
         * 唯一提交答案个数
         */
        public int uniqueSubmitAnswerSum;
        /* *
         * 总体完成率
         */
        public double completeRate;
        /**
         * 平均分
         */
        public double avgScore;
        /* *
         * 正确率
         */
        public double rightRate;
        public String useFor;
    }

}
