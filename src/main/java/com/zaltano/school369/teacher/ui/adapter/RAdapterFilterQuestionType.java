/*
 * Offers question types as filter options in the sort-filter row layout, each row showing the
 * type's name, with nothing selected at first.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;

import com.zaltano.acc369common.model.bean.QuestionTypeBean;
import com.zaltano.acc369common.ui.adapter.RAdapterFilter;
import com.zaltano.school369.teacher.R;

import java.util.List;

public class RAdapterFilterQuestionType extends RAdapterFilter<QuestionTypeBean> {


    public RAdapterFilterQuestionType(Context mContext, List<QuestionTypeBean> mDataList) {
        super(mContext, mDataList);
        mLayoutId= R.layout.adapter_filter_sort;
        // -1 matches no row position, so the list opens with no option selected.
        selectedPosition=-1;
    }

    @Override
    public String getItemText(int position) {
        return mDataList.get(position).questionTypeName;
    }
}
