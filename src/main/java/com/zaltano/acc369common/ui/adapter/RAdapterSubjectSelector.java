/*
 * A simple list of subject names, bound as row text through the text variable ID, with the same
 * parenthesis conversion as the filter adapter. setSelectedPosition stores an index and rebinds
 * all rows, while onBindViewHolder sets only the text.
 */
package com.zaltano.acc369common.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.zaltano.acc369common.AppConstants;
import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.SubjectBean;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;

import java.util.List;

public class RAdapterSubjectSelector extends BaseRecyclerAdapter<SubjectBean> {


    protected int selectedPosition;


    public RAdapterSubjectSelector(Context context, List<SubjectBean> mDataList) {
        super(context, mDataList, R.layout.adapter_simple_list_item, AppConstants.textBrId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Only the text variable is set. Pending bindings run at once, so the row updates during
        // this bind.
        holder.getBinding().setVariable(AppConstants.textBrId, getItemText(position));
        holder.getBinding().executePendingBindings();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public String getItemText(int position) {
        SubjectBean subjectBean = mDataList.get(position);
        return cleanSubjectName(subjectBean.subjectName);
    }

    /**
     * Follows the same rule as RAdapterSubjectFilter.cleanSubjectName: full-width parentheses
     * become ASCII ones, and null or empty names pass through unchanged.
     */
    public static String cleanSubjectName(String subjectName) {
        if (!TextUtils.isEmpty(subjectName)) {
            subjectName = subjectName.replace("（", "(");
            subjectName = subjectName.replace("）", ")");
        }
        return subjectName;
    }
}
