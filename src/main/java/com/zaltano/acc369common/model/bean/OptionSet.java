/*
 * Holds one answer option of a question: its number, letter, content, answer flag and whether the
 * user has selected it.
 */
package com.zaltano.acc369common.model.bean;

import java.io.Serializable;

public class OptionSet implements Serializable{
    public int answerNum;
    public String letter;//答案选项
    public String isAnswer;//是否选择
    public String content;//内容

    public boolean isSelected;
}
