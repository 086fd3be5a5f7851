/*
 * Plain data holder for one section of a course chapter. It carries the section's paper, its
 * answer statistics and the knowledge-point items nested under it, and it has no behaviour of its
 * own.
 */
package com.zaltano.acc369common.model.bean;

import java.util.List;

/** 课程章节 组对象
 */

public class SectionInfo {
    /**
     * 节ID
     */
    public int sectionId;
    /**
     * 节名称
     */
    public String sectionName;
    /**
     * 章ID
     */
    public int chapterId;
    /**
     * 试卷ID
     */
    public String paperId;
    /**
     * 试卷名称
     */
    public String paperName;
    public String content;
    public String display;

    public int answerNum;
    public int answerSum;
    public int rightAnswerSum;
    /**
     * rightRate is stored exactly as received and is not computed here from rightAnswerSum or
     * answerSum.
     */
    public double rightRate;
    public int errorNum;
    public int questionSum;

    /**
     * 知识点子项
     */
    public List<KnowledgeInfo> knows;
}
