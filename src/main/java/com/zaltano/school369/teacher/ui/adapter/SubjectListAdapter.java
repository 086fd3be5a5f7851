/*
 * Lists subjects as single-line rows showing each subject's name left-aligned in the shared simple
 * row layout. The left and right blocks are hidden but keep their space. The constructor fills the
 * inherited context, items and inflater fields itself instead of passing them to the superclass
 * constructor.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.SubjectBean;
import com.zaltano.acc369common.ui.base.BaseListAdapter;
import com.zaltano.school369.teacher.R;

import java.util.List;

public class SubjectListAdapter extends BaseListAdapter<SubjectBean> {

    public SubjectListAdapter(Context context, List<SubjectBean> list) {
        super();
        this.context = context;
        this.items = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.list_item_simple, null);
        }

        LinearLayout item = (LinearLayout) convertView
                        .findViewById(R.id.ll_item);
        LinearLayout left = (LinearLayout) convertView
                        .findViewById(R.id.ll_left);
        LinearLayout right = (LinearLayout) convertView
                        .findViewById(R.id.ll_right);
        LinearLayout middle = (LinearLayout) convertView
                        .findViewById(R.id.ll_middle);

        TextView tv_content = (TextView) convertView
                        .findViewById(R.id.tv_content);

        // INVISIBLE, unlike GONE, keeps the side blocks' space in the row.
        left.setVisibility(View.INVISIBLE);
        right.setVisibility(View.INVISIBLE);
        middle.setGravity(Gravity.LEFT);
        
        // A failed lookup, such as an index past the end of items, is caught and logged. The row
        // then keeps whatever text it already had, which for a recycled row is another subject's
        // name.
        try {
            tv_content.setText(items.get(position).subjectName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

}
