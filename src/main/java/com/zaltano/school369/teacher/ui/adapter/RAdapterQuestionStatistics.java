/*
 * Binds per-question statistics rows: every row gets the question number passed to the constructor
 * plus a view model built from its own statistics item.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.zaltano.acc369common.localbean.QuestionStatisticsViewModel;
import com.zaltano.acc369common.model.bean.QuestionStatistics;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.school369.teacher.R;

import java.util.List;

/**
 * 题统计Adapter
 */
public class RAdapterQuestionStatistics extends BaseRecyclerAdapter<QuestionStatistics> {
	
	//布局里面 利用itemIndex 标记是第几题 
	private int index ;

	/**
	 * Fills the base adapter's fields directly, including the layout, inflater and binding
	 * variable id, instead of handing them to a base constructor.
	 */
	public RAdapterQuestionStatistics(Context context,
			List<QuestionStatistics> list, int questionIndex) {
		mContext = context;
		mDataList = list;
		mLayoutId = R.layout.adapter_question_statistics_list_item;
		mInflater =  LayoutInflater.from(mContext);
		this.index = questionIndex;
		mBrId = 8;
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		// The super bind is skipped. The same index goes to every row, while a new view model is
		// made for each position on every bind.
		holder.getBinding().setVariable(82, index);
		holder.getBinding().setVariable(mBrId, new QuestionStatisticsViewModel(mDataList.get(position)));
		//一定要加这句 代表有variable 被改动了 需要从新绑定
		holder.getBinding().executePendingBindings();
	}
}
