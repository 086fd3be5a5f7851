/*
 * Shows a list of schools, with each row bound through the base adapter using the given layout and
 * variable id. After that, the row's root layout gets the caller's click listener and is tagged
 * with the school's name.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zaltano.acc369common.model.bean.SchoolInfo;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.school369.teacher.R;

import databinding2.SchoolInfoBinding;

import java.util.List;

public class RASchoolInfo extends BaseRecyclerAdapter<SchoolInfo> {

    private View.OnClickListener clickListener;

    public RASchoolInfo(Context mContext, List<SchoolInfo> mDataList, View.OnClickListener clickListener) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.clickListener = clickListener;
        this.mLayoutId = R.layout.view_school_info;
        this.mBrId = 40;
        this.mInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SchoolInfoBinding binding = (SchoolInfoBinding) holder.getBinding();
        // The tag is the name string, not the SchoolInfo, so the click listener only gets the name
        // back.
        binding.rootLayout.setTag(mDataList.get(position).name);
        binding.rootLayout.setOnClickListener(clickListener);
    }
}
