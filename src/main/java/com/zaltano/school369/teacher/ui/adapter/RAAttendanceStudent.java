/*
 * Recycler adapter for per-student attendance rows. After the base adapter binds each student, it
 * sets up tags and the shared click listener on the row.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zaltano.acc369common.model.bean.AttendanceDetailInfo;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.school369.teacher.R;

import databinding2.AdapterAttendanceStudentBinding;

import java.util.List;

public class RAAttendanceStudent extends BaseRecyclerAdapter<AttendanceDetailInfo.StudentAttendanceInfo> {
    private android.view.View.OnClickListener clickListener;

    public RAAttendanceStudent(Context ctx, List<AttendanceDetailInfo.StudentAttendanceInfo> allDataList, android.view.View.OnClickListener onClickListener) {
        this.mContext = ctx;
        this.mDataList = allDataList;
        this.mLayoutId = R.layout.adapter_attendance_student;
        this.mBrId = 40;
        this.clickListener = onClickListener;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The tags form a chain: the row root carries its state view, and the state view carries
        // the row binding. A listener that receives the root can therefore reach both.
        AdapterAttendanceStudentBinding studentBinding = (AdapterAttendanceStudentBinding) holder.getBinding();
        studentBinding.stateView.setTag(studentBinding);
        studentBinding.rootLayout.setTag(studentBinding.stateView);
        // One listener instance from the constructor serves every row; the tags tell it which row
        // was tapped.
        studentBinding.rootLayout.setOnClickListener(clickListener);
    }
}
