/*
 * Shows a student list with one checkbox per row, kept in step with a Set of selected user ids
 * that the caller owns. Each bind numbers the student by position, sets the checkbox from the set
 * and attaches one shared listener that adds or removes the id. Tapping anywhere on the row
 * toggles the checkbox, so every change goes through that listener.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.zaltano.acc369common.model.bean.StudentInfo;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.school369.teacher.R;

import databinding2.StudentListChoseBinding;

import java.util.List;
import java.util.Set;

public class RAStudentListChose extends BaseRecyclerAdapter<StudentInfo> {

    /**
     * Holds user ids, not StudentInfo objects, so selection survives rebuilding the student
     * objects; it is changed directly by checkedListener.
     */
    private Set<Long> selectedUserIds;

    public RAStudentListChose(Context mContext, List<StudentInfo> mDataList, Set<Long> selectedUserIds) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mLayoutId = R.layout.adapter_student_list_chose;
        this.mBrId = 40;
        this.mInflater = LayoutInflater.from(this.mContext);
        this.selectedUserIds = selectedUserIds;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final StudentListChoseBinding binding = (StudentListChoseBinding) holder.getBinding();
        // Read back after the base bind, which puts the item at this position into the binding.
        final StudentInfo studentInfo = binding.getStudentInfo();
        // Changes the student bean itself: its number is its position plus one, so it changes if
        // the list is reordered.
        studentInfo.setNo(position + 1);
        // The tag is set before setChecked because the listener left from an earlier bind may fire
        // there, and it must act on this row's student; since the state comes from the set, such a
        // call only restores the same membership.
        binding.cbChosen.setTag(studentInfo);
        binding.cbChosen.setChecked(selectedUserIds.contains(studentInfo.userId));
        binding.cbChosen.setOnCheckedChangeListener(checkedListener);
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling the checkbox here triggers checkedListener, so the set is updated the
                // same way as for a direct tap.
                binding.cbChosen.setChecked(!binding.cbChosen.isChecked());
            }
        });
    }

    private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Uses the tag rather than a captured student because one listener instance serves all
            // rows.
            StudentInfo student = (StudentInfo) buttonView.getTag();
            if (isChecked) {
                selectedUserIds.add(student.userId);
            } else {
                selectedUserIds.remove(student.userId);
            }
        }
    };
}
