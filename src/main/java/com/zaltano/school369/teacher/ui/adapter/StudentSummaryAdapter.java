/*
 * Renders one row per student with three values: the name, submitted versus total jobs, and
 * submitted versus total exams. The student number is shown as well when showSno is set at
 * construction. Each bind first makes all four labels visible, so a recycled row does not keep a
 * label hidden by an earlier bind.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.StudentSummaryInfo;
import com.zaltano.acc369common.ui.base.BaseListAdapter;
import com.zaltano.school369.teacher.R;

import java.util.List;

public class StudentSummaryAdapter extends BaseListAdapter<StudentSummaryInfo> {

    private boolean showSno;

    public StudentSummaryAdapter(Context context, List<StudentSummaryInfo> list, boolean showSno) {
        super(context, list);
        this.showSno = showSno;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_student_list_item, parent, false);
        }
        convertView.setTag(position);
        TextView tv_left = (TextView) convertView.findViewById(R.id.tv_left);
        TextView tv_middle_one = (TextView) convertView.findViewById(R.id.tv_middle_one);
        TextView tv_middle_two = (TextView) convertView.findViewById(R.id.tv_middle_two);
        TextView tv_right = (TextView) convertView.findViewById(R.id.tv_right);

        tv_left.setVisibility(View.VISIBLE);
        tv_middle_one.setVisibility(View.VISIBLE);
        tv_middle_two.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.VISIBLE);

        StudentSummaryInfo item = items.get(position);

        tv_middle_one.setText(item.studentNickname);
        // Counts are joined as submitted/total; for example, 3 submitted of 5 jobs shows "3/5".
        tv_middle_two.setText(item.submitJobSum + "/" + item.jobSum);
        tv_right.setText(item.submitExamSum + "/" + item.examSum);
        // With numbers off, the left label is GONE and takes no space.
        if (!showSno) {
            tv_left.setVisibility(View.GONE);
        } else {
            tv_left.setVisibility(View.VISIBLE);
            tv_left.setText(item.studentSno);
        }
        return convertView;

    }

}
