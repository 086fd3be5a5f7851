/*
 * Serializable record of one subject's chosen chapter sections and knowledge points, kept as id
 * lists.
 */
package com.zaltano.acc369common.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 保存选择的知识点和章节，共有个学科选择
 */
public class SubjectSetInfo implements Serializable{
    public int subjectId;
    public List<Integer> chapterSectionIds;
    public List<Integer> knowPointIds;
}
