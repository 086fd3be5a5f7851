/*
 * Serializable base record for a subject: its id, its name and its teachers. SubjectInfo extends
 * it to add course details.
 */
package com.zaltano.acc369common.model.bean;

import java.io.Serializable;
import java.util.List;

public class SubjectBean implements Serializable {
    /**
     * 科目id
     */
    public int subjectId;
    /**
     * 科目名称
     */
    public String subjectName;
    /**
     * 科目老师
     */
    public List<ClassWrapBean.Teacher> teacherList;
}
