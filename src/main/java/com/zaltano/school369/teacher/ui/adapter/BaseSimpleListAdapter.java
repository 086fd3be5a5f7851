/*
 * Draws every row of a plain list from one shared row layout. The left and right slots are hidden,
 * and the middle slot shows the text that the subclass returns from getItemText. The row at
 * selectedPosition gets a rounded background and blue text, and every other row gets a transparent
 * background and white text. The constructor fills the inflater, list and context used by the base
 * adapter, then works out a density factor that sizes the padding.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.school369.teacher.R;

import java.util.List;

public abstract class BaseSimpleListAdapter<T> extends SimpleTextAdapter<T>
{
    // 屏幕密度取整，用于dp换算
    private final int dpScale;

    public BaseSimpleListAdapter(Context context, List<T> list)
    {
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        // Depends on context, so it must come after the assignment above.
        dpScale = (int) (this.context.getResources().getDisplayMetrics().density  + 0.5);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled row keeps whatever look it had before, so every property below is set again
        // on each call. This stops a row that once held the selection from staying highlighted.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.list_item_simple, parent, false);
        }
        
        LinearLayout ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
        
        LinearLayout ll_left = (LinearLayout) convertView.findViewById(R.id.ll_left);
        LinearLayout ll_right = (LinearLayout) convertView.findViewById(R.id.ll_right);
        LinearLayout ll_middle = (LinearLayout) convertView.findViewById(R.id.ll_middle);

        TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
        ll_left.setVisibility(View.GONE);
        ll_right.setVisibility(View.GONE);
        
        // Only the row at selectedPosition is highlighted; each branch sets both the background
        // and the text color.
        if(position == selectedPosition)
        {
            ll_middle.setBackgroundResource(R.drawable.shape_bg_round_corner_day);
            tv_content.setTextColor(context.getResources().getColor(R.color.text_color_blue));
        }
        else
        {
            ll_middle.setBackgroundResource(R.color.transparent);
            tv_content.setTextColor(context.getResources().getColor(R.color.white));
        }
        
        tv_content.setText(getItemText(position));
        ll_middle.setGravity(Gravity.LEFT);
        
        // With dpScale 3, the text gets 30px on each side, and the whole item gets 30px of
        // horizontal padding and 15px of vertical padding.
        int paddingValue = 10 * dpScale;
        tv_content.setPadding(paddingValue, paddingValue, paddingValue, paddingValue);
        
        int margin = 5*dpScale;
        ll_item.setPadding(margin * 2, margin, margin * 2, margin);

        return convertView;
    }

}
