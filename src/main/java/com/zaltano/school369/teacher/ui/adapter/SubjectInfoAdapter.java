/*
 * Adapts SubjectInfo items for BaseSelectAdapter, supplying each item's name through the
 * overridden getSubjectName and its id through getSubjectId, both by list index.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;

import com.zaltano.acc369common.model.bean.SubjectInfo;

import java.util.List;

public class SubjectInfoAdapter extends BaseSelectAdapter<SubjectInfo>{

    public SubjectInfoAdapter(Context context, List<SubjectInfo> list) {
        super(context, list);
    }

    @Override
    public String getSubjectName(int index) {
        return list.get(index).subjectName;
    }

    public int getSubjectId(int index) {
        return list.get(index).subjectId;
    }

}
