/*
 * Routes the parent's row text, getItemText, to the subclass's getSubjectName, so subclasses only
 * supply the name for each position.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;

import java.util.List;

/**
 * Subject choice list: each row shows getSubjectName, the selected row is highlighted.
 */
public abstract class BaseSelectAdapter<T> extends BaseSimpleListAdapter<T> {

    public BaseSelectAdapter(Context context, List<T> list) {
        super(context, list);
    }

    public abstract String getSubjectName(int index);

    @Override
    public String getItemText(int position) {
        return getSubjectName(position);
    }
}
