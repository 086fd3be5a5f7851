/*
 * Shows a message list that mixes month header rows with message rows, choosing the layout from
 * each item's itemType. View type 0 inflates the month layout, and any other type inflates the
 * message layout. onBindViewHolder then checks which binding it received and casts the item
 * content to a MessageInfo or a String to match. Message rows carry their MessageInfo as a tag for
 * the shared click listener.
 */
package com.zaltano.acc369common.ui.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.AdapterMessageListItemBinding;
import app.databinding.MonthItemBinding;

import com.zaltano.acc369common.AppConstants;
import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.MessageInfo;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.acc369common.ui.message.CommonMessageListActivity;

import java.util.List;

/**
 * 消息列表MessageItem适配器
 * 
 */
public class RAdapterMessageItem extends BaseRecyclerAdapter<CommonMessageListActivity.MessageListItem> {
	/**
	 * Shared by every message row; month rows get no listener.
	 */
	private View.OnClickListener clickListener;
	private Activity activity;
	public RAdapterMessageItem(Activity context, @Nullable List<CommonMessageListActivity.MessageListItem> list,
                               View.OnClickListener clickListener) {
		super(context, list, R.layout.adapter_message_list_item, AppConstants.textBrId);
		this.activity=context;
		this.clickListener=clickListener;
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewDataBinding binding=null;
		// Type 0 maps to the month layout; every other value uses the message layout passed to the
		// base constructor.
		if(viewType==0){//月份
			binding=DataBindingUtil.inflate(mInflater, R.layout.view_item_month,parent, false);
		}else{
			binding=DataBindingUtil.inflate(mInflater, mLayoutId,parent, false);
		}
		BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
		holder.setBinding(binding);
		return holder;
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {

		ViewDataBinding binding = holder.getBinding();

		CommonMessageListActivity.MessageListItem messageItem = mDataList.get(position);
		// Dispatch is on the binding class, so an item's content must match its itemType:
		// MessageInfo for message rows and String for month rows.
		if(binding instanceof AdapterMessageListItemBinding){//消息条目
			AdapterMessageListItemBinding itemBinding=(AdapterMessageListItemBinding)binding;
			MessageInfo messageInfo=(MessageInfo)messageItem.content;
			itemBinding.setMessage(messageInfo);
			itemBinding.setOnClickListener(clickListener);
			// The click handler reads the message from this tag.
			itemBinding.rootLayout.setTag(messageInfo);
		}else{
			MonthItemBinding monthBinding=(MonthItemBinding)binding;
			monthBinding.monthText.setText((String)messageItem.content);
            //第一条消息太靠上面了,设置上下边距相等
			if(position==0){
				// Only the month row at position 0 is changed, and its top margin is set equal to
				// its bottom margin. For example, a top margin of 20 with a bottom margin of 8
				// becomes 8 and 8.
				View view=monthBinding.getRoot();
				ViewGroup.LayoutParams temp=(ViewGroup.LayoutParams)view.getLayoutParams();
				RecyclerView.LayoutParams layoutParams=(RecyclerView.LayoutParams)temp;
				layoutParams.topMargin=layoutParams.bottomMargin;
				view.setLayoutParams(layoutParams);
			}
		}
	}

	@Override
	public int getItemViewType(int position) {
		// itemType drives onCreateViewHolder, where 0 means a month header.
		return mDataList.get(position).itemType;
	}
}
