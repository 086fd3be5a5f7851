/*
 * Base single-choice list adapter that fills a shared row layout with text from getItemText and
 * colours the row at selectedPosition blue and every other row in the main text colour. Subclasses
 * must set inflater and context before rows are drawn.
 */
package com.zaltano.school369.teacher.ui.menu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltano.school369.teacher.R;

public abstract class FilterAdapter extends BaseAdapter {

    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called; a value
     * such as -1 matches no row and highlights none.
     */
    protected int selectedPosition;
    protected LayoutInflater inflater;
    protected Context context;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_filter_item, parent, false);
        }
        TextView tvItem = (TextView) convertView.findViewById(R.id.tv_content);
        tvItem.setText(getItemText(position));
        if (selectedPosition == position) {
            tvItem.setTextColor(context.getResources().getColor(R.color.text_color_blue));
        } else {
            tvItem.setTextColor(context.getResources().getColor(R.color.text_color_main));
        }
        return convertView;
    }

    public abstract String getItemText(int position);

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws all rows, so the previously highlighted row returns to the main colour.
        notifyDataSetChanged();
    }

}
