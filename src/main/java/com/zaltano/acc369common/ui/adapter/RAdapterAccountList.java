/*
 * Shows a list of account strings. Each row's root layout and image are tagged with the row's
 * account, so one shared click listener can tell which account, and which view of the row, was
 * tapped. The base adapter binds the rest, using the account list variable ID.
 */
package com.zaltano.acc369common.ui.adapter;

import android.content.Context;
import android.view.View;

import app.databinding.AccountListBinding;

import com.zaltano.acc369common.AppConstants;
import com.zaltano.acc369common.R;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;

import java.util.List;

public class RAdapterAccountList extends BaseRecyclerAdapter<String>{
	
	private View.OnClickListener clickListener;
	public RAdapterAccountList(Context context,List<String> list,View.OnClickListener clickListener) {
		super(context, list, R.layout.adapter_account_list, AppConstants.accountListBrId);
		this.clickListener=clickListener;
		
	}
	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		AccountListBinding binding=(AccountListBinding)holder.getBinding();
		// The tags are set before the base bind. Both views carry the same account string, so the
		// handler gets it whichever view was clicked.
		binding.setOnClickListener(clickListener);
		String account=mDataList.get(position);
		binding.imageView.setTag(account);
		binding.rootLayout.setTag(account);
		super.onBindViewHolder(holder, position);
	}
}
