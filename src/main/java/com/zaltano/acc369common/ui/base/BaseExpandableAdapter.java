/*
 * Supplies the group side that the expandable list adapters share, taken from one list, and leaves
 * the children and views to subclasses.
 */
package com.zaltano.acc369common.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

/**
 * Base of the expandable list adapters: one group per item of the list; subclasses give the
 * children and the views.
 */
public abstract class BaseExpandableAdapter<T> extends BaseExpandableListAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> list;

    public BaseExpandableAdapter(Context context, List<T> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so the adapter can be built before any data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Expects a position below getGroupCount.
        return list.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, which change when items move, so hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
