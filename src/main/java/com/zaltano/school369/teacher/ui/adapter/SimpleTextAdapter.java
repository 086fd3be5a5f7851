/*
 * Base for list adapters that show one line of text per row and remember one chosen row.
 * Subclasses fill list, context and inflater and supply each row's text. setSelectedPosition
 * redraws the list so the row views can mark the choice.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list whose rows each show one line of text (getItemText), with one
 * selected row (selectedPosition, -1 for none).
 */
public abstract class SimpleTextAdapter<T> extends BaseAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> list;
    /**
     * -1 means no row is chosen; nothing here resets it when the list changes.
     */
    protected int selectedPosition = -1;

    public abstract String getItemText(int position);

    /**
     * Selects the row at position and redraws the list.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are added or removed.
        return position;
    }
}
