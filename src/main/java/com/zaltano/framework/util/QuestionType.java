/*
 * Maps a one-letter question type code, matched case-insensitively, to its Chinese display name;
 * any other code, including null, yields null.
 */
package com.zaltano.framework.util;

public class QuestionType {
    public static  String getQuestionTypeName(String type) {
        String questionName = null;
        // Calling equalsIgnoreCase on the literal means a null type simply falls through to null
        // instead of throwing.
        if ("s".equalsIgnoreCase(type)) {
            questionName = "单选题";
        } else if ("m".equalsIgnoreCase(type)) {
            questionName = "多选题";
        } else if ("j".equalsIgnoreCase(type)) {
            questionName = "判断题";
        } else if ("f".equalsIgnoreCase(type)) {
            questionName = "填空题";
        } else if ("r".equalsIgnoreCase(type)) {
            questionName = "会计分录题";
        } else if ("c".equalsIgnoreCase(type)) {
            questionName = "计算分析题";
        } else if ("e".equalsIgnoreCase(type)) {
            questionName = "案例分析题";
        }
        return questionName;
    }
}
