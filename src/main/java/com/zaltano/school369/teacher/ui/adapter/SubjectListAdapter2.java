/*
 * Shows subject names in the simple list rows and returns the subject bean at a position, giving
 * null for any position at or beyond getCount().
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;

import com.zaltano.acc369common.model.bean.SubjectBean;

import java.util.List;

public class SubjectListAdapter2<T extends SubjectBean> extends BaseSimpleListAdapter<T>
{
    public SubjectListAdapter2(Context context, List<T> list)
    {
        super(context, list);
    }

    @Override
    public String getItemText(int position)
    {
        return position >= getCount()?null:list.get(position).subjectName;
    }
    
    public T getSubject(int position)
    {
        return position >= getCount()?null:list.get(position);
    }
}
