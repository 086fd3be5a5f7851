/*
 * Supplies the subject name of each SubjectBean as the row text of a BaseSelectAdapter and hands
 * the chosen bean back to callers by index.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;

import com.zaltano.acc369common.model.bean.SubjectBean;

import java.util.List;

/**
 * Choice list of the teacher's subjects (the subject popup of the filter screens).
 */
public class SubjectAdapter<T extends SubjectBean> extends BaseSelectAdapter<T> {

    public SubjectAdapter(Context context, List<T> list) {
        super(context, list);
    }

    @Override
    public String getSubjectName(int index) {
        return list.get(index).subjectName;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the list, as getSubjectName does.
     */
    public T getSubject(int index) {
        return list.get(index);
    }
}
