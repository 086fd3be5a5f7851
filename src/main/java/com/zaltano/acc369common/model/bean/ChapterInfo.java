/*
 * Chapter in a subject, holding its display label and sections.
 */
package com.zaltano.acc369common.model.bean;

import java.util.ArrayList;
import java.util.List;

public class ChapterInfo {
    public int subjectId;
    public int chapterId;
    public String chapterName;/* 章节名称*/
    public String content;
    public String display;/* 01章 1节*/
    public List<SectionInfo> sections;

    public ChapterInfo(){}

    /**
     * Only this constructor creates the sections list; the no-argument one leaves it null.
     */
    public ChapterInfo(int chapterId) {
        this.chapterId = chapterId;
        sections = new ArrayList<>();
    }

}
