/*
 * Base for single-choice filter lists. Subclasses supply each row's text, and the adapter binds
 * that text plus a selected flag that is true only for the row at selectedPosition. Changing the
 * selection rebinds every row, so both the old and the new selected rows update.
 */
package com.zaltano.acc369common.ui.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;

import com.zaltano.acc369common.AppConstants;
import com.zaltano.acc369common.R;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;

import java.util.List;

public abstract class RAdapterFilter<D> extends BaseRecyclerAdapter<D> {


	/**
	 * Starts at 0, so the first row shows as selected until setSelectedPosition is called.
	 */
	protected int selectedPosition;


	public RAdapterFilter(Context mContext, List<D> mDataList) {
		super();
		this.mContext = mContext;
		this.mLayoutId = R.layout.adapter_simple_filter_item;
		this.mInflater = LayoutInflater.from(mContext);
		this.mDataList = mDataList;
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		ViewDataBinding binding = holder.getBinding();
		binding.setVariable(AppConstants.selectedBrId, position == selectedPosition);
		binding.setVariable(AppConstants.textBrId, getItemText(position));
		// Applied immediately, so the row shows the new values during this bind rather than on a
		// later frame.
		holder.getBinding().executePendingBindings();
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	public abstract String getItemText(int position);
}
