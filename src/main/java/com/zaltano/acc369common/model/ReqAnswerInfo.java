/*
 * Holds one answer entry keyed by questionId; its fields stay null or zero until they are set.
 */
package com.zaltano.acc369common.model;

public class ReqAnswerInfo {
    public ReqAnswerInfo() {
    }

    public String questionId = null;
    public String answerSet = null; // 作答集数据
    public int answerDuration = 0; // 作答用时
    public String answerImageUrl = null; // 作答小图

}
