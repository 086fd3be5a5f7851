/*
 * Describes a question type by code and display name, with its objective flag, subject and answer
 * client. The two-argument constructor sets only the code and name.
 */
package com.zaltano.acc369common.model.bean;

public class QuestionTypeBean {

    public String questionType;//题型

    public String questionTypeName;//题型名称

    public String objectively;//是否是客观题

    public int subjectId;

    public int answerClient;

    public QuestionTypeBean() {
    }

    public QuestionTypeBean(String questionType, String questionTypeName) {
        this.questionType = questionType;
        this.questionTypeName = questionTypeName;
    }
}
