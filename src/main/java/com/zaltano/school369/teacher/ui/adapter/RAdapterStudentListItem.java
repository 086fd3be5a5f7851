/*
 * Binds student rows from StudentSummaryInfo together with one checkable flag shared by all rows,
 * and sends clicks to one listener supplied by the caller. The root layout's tag is the row's
 * binding, so that listener can reach the clicked row's views and variables.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.zaltano.acc369common.model.bean.StudentSummaryInfo;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.school369.teacher.R;
import databinding2.StudentListItemBinding;

import java.util.List;

public class RAdapterStudentListItem extends BaseRecyclerAdapter<StudentSummaryInfo> {

    /**
     * A single flag for the whole list, fixed at construction and bound into every row.
     */
    private boolean checkable;
    private View.OnClickListener clickListener;

    public RAdapterStudentListItem(Context context,List<StudentSummaryInfo> studentList,boolean checkable,View.OnClickListener clickListener){
        this.mContext = context;
        this.mLayoutId = R.layout.adapter_student_list_item;
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = studentList;
        this.clickListener = clickListener;
        this.checkable = checkable;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The super bind is not called; both variables are set here and applied at once by
        // executePendingBindings.
        ViewDataBinding viewDataBinding = holder.getBinding();
        viewDataBinding.setVariable(40,mDataList.get(position));
        viewDataBinding.setVariable(45,checkable);
        ((StudentListItemBinding) viewDataBinding).setClickListener(clickListener);
        ((StudentListItemBinding) viewDataBinding).rootLayout.setTag(viewDataBinding);
        holder.getBinding().executePendingBindings();
    }
}
