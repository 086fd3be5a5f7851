/*
 * Plain holder for one paper's summary, covering scores, pass mark, question and error counts,
 * answer and collect state, and the subject, chapter and section it belongs to.
 */
package com.zaltano.acc369common.model.bean;

public class PaperInfo {
    public String paperId;
    public double score;
    public String paperName;
    public String questionDis;
    public double passScore;
    public int chapterId;
    public long createTime;
    public int collectState;
    public int errorNum;
    public String answerState;
    public int subjectId;
    public String cardId;
    public int sectionId;
    public int rightNum;
    public int questionSum;
    public double totalScore;
    public int free;
}
