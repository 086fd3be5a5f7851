/*
 * Chapter statistics entry: subject, chapter, content and its sections.
 */
package com.zaltano.acc369common.model.bean;

import java.util.List;

public class ChapterStatisticsInfo {
    public int subjectId;
    public int chapterId;
    public String chapterName;
    public String content;
    public List<SectionInfo> sections;
}
