/*
 * Offers plain strings as filter options in the string-item layout; each row shows its string as
 * is.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;

import com.zaltano.acc369common.ui.adapter.RAdapterFilter;
import com.zaltano.school369.teacher.R;

import java.util.List;

public class RAdapterFilterString extends RAdapterFilter<String> {


    public RAdapterFilterString(Context mContext, List<String> mDataList) {
        super(mContext, mDataList);
        mLayoutId= R.layout.adapter_filter_string_item;
        // -1 is below every valid position, so the list starts with no option selected.
        selectedPosition=-1;
    }

    @Override
    public String getItemText(int position) {
        return mDataList.get(position);
    }
}
