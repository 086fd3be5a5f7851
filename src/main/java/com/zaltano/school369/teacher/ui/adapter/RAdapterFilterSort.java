/*
 * Offers plain strings as sort options in the sort-filter layout; each row's text is its string
 * unchanged.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;

import com.zaltano.acc369common.ui.adapter.RAdapterFilter;
import com.zaltano.school369.teacher.R;

import java.util.List;

public class RAdapterFilterSort extends RAdapterFilter<String> {


    public RAdapterFilterSort(Context mContext, List<String> mDataList) {
        super(mContext, mDataList);
        mLayoutId= R.layout.adapter_filter_sort;
        // No position equals -1, so no sort option starts selected.
        selectedPosition=-1;
    }

    @Override
    public String getItemText(int position) {
        return mDataList.get(position);
    }
}
