/*
 * Renders each child subject as one row of the shared simple list item. The left part is hidden
 * and the name fills the middle. The right arrow appears only when the subject has children of its
 * own.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.AccountBasicChildSubject;
import com.zaltano.acc369common.ui.base.BaseListAdapter;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.school369.teacher.R;

import java.util.List;

/**
 * List of child subjects by name; a subject that has children of its own shows the right arrow.
 */
public class ChildSubjectAdapter extends BaseListAdapter<AccountBasicChildSubject> {

    public ChildSubjectAdapter(Context context, List<AccountBasicChildSubject> subjects) {
        super(context, subjects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled, and a new one is inflated only when none can be reused, so every
            // part of the row is set again on each call.
            convertView = inflater.inflate(R.layout.list_item_simple, parent, false);
        }
        AccountBasicChildSubject subject = (AccountBasicChildSubject) getItem(position);
        convertView.findViewById(R.id.ll_left).setVisibility(View.GONE);
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(subject.name);
        View right = convertView.findViewById(R.id.ll_right);
        // Both branches set the visibility, because a recycled row may still carry the arrow of a
        // subject that had children.
        if (CollectionUtil.isEmpty(subject.children)) {
            right.setVisibility(View.GONE);
        } else {
            right.setVisibility(View.VISIBLE);
            ((ImageView) convertView.findViewById(R.id.iv_right)).setImageResource(R.drawable.icon_arrow_right);
        }
        return convertView;
    }
}
