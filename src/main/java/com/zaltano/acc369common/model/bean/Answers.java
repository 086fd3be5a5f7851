/*
 * Stores saved exam answers: each question id with its answer set, plus per-blank child answers
 * for fill-in questions.
 */
package com.zaltano.acc369common.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存试卷结果数据
 */
public class Answers {
    public String questionId;
    /**
     * Starts as an empty list, never null, so callers can add to it right away.
     */
    public List<ChildAnswer> childAnswers = new ArrayList<>();//填空子集

    public static class ChildAnswer {
        public String questionId;
        public String answerSet;
    }

    public String answerSet;
}
