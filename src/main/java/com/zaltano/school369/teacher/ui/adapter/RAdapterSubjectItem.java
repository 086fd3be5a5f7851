/*
 * Binds a single-select subject list. Each row shows the subject name with full-width parentheses
 * turned into ASCII ones, and a boolean variable marks the row at the selected position.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.zaltano.acc369common.model.bean.SubjectBean;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.school369.teacher.R;

import java.util.List;

public class RAdapterSubjectItem extends BaseRecyclerAdapter<SubjectBean> {
    /**
     * Holds an index, not an item, so if the list is reordered the mark stays on the same index.
     */
    protected int selectedPosition;

    public RAdapterSubjectItem(Context context, List<SubjectBean> items, int defaultPosition){
        super(context,items,R.layout.adapter_simple_list_checkbox_item, 55);
        this.selectedPosition = defaultPosition;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ViewDataBinding viewDataBinding = holder.getBinding();
        // The super bind is not called, so the name variable receives the normalized name instead
        // of the raw item.
        viewDataBinding.setVariable(55,getSubjectName(position));
        viewDataBinding.setVariable(42,position == selectedPosition);
        holder.getBinding().executePendingBindings();
    }

    public String getSubjectName(int position){
        return normalizeParentheses(mDataList.get(position).subjectName);
    }

    /**
     * 将中文括号替换为英文括号
     */
    public static String normalizeParentheses(String string){
        if(!TextUtils.isEmpty(string)){
            return string.replace("（","(").replace("）",")");
        }
        return string;
    }

    /**
     * Rebinds every row, so both the previously selected row and the new one redraw.
     */
    public void setSelectedPosition(int position){
        selectedPosition = position;
        this.notifyDataSetChanged();
    }
}
