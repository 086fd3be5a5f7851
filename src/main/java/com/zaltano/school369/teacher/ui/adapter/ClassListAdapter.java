/*
 * Renders a list of classes as single-line rows, one per ClassWrapBean, using a shared simple row
 * layout. Each row shows the class name left-aligned and hides the left block. The showArrow flag
 * is fixed at construction and decides whether the right block shows an arrow icon. The
 * two-argument constructor delegates with the arrow turned off.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.ClassWrapBean;
import com.zaltano.acc369common.ui.base.BaseListAdapter;
import com.zaltano.school369.teacher.R;

import java.util.List;

public class ClassListAdapter extends BaseListAdapter<ClassWrapBean> {

    private boolean showArrow = false;
 
    /**
     * Sets the inherited items, context and inflater fields directly rather than passing them to
     * the superclass constructor, so getView depends on them being assigned here.
     */
    public ClassListAdapter(Context context, List<ClassWrapBean> list, boolean showArrow) {
        super();
        this.items = list;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showArrow = showArrow;
    }
    
    public ClassListAdapter(Context context, List<ClassWrapBean> list) {
        this(context,list,false);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows are recycled by the list, so every visual property that differs between rows is
        // reset below; otherwise a reused row would keep the previous row's state.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.list_item_simple, null);
        }

        LinearLayout itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item);
        LinearLayout left = (LinearLayout) convertView.findViewById(R.id.ll_left);
        LinearLayout middle = (LinearLayout) convertView.findViewById(R.id.ll_middle);
        LinearLayout right = (LinearLayout) convertView.findViewById(R.id.ll_right);

        TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);

        itemLayout.setBackgroundResource(R.color.bg_color_white);
        left.setVisibility(View.GONE);
        
        if (showArrow) {
            right.setVisibility(View.VISIBLE);
            ImageView iv_right = (ImageView) convertView.findViewById(R.id.iv_right);
            iv_right.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_arrow_right));
        }else {
            right.setVisibility(View.GONE);
        }
        middle.setGravity(Gravity.LEFT);
        tv_content.setText(items.get(position).className);
        
        // The row's tag holds its position index.
        convertView.setTag(position);

        return convertView;
    }

}
