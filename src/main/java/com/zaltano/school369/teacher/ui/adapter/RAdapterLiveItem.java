/*
 * Lists live sessions grouped under month headers, and each item's type picks the header or
 * session layout. Items of type 0 carry a month String, and other types carry a LiveBean. Session
 * rows hand the LiveBean to the binding. Header rows set the month text and make their top margin
 * equal to their bottom margin.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.MonthItemBinding;

import com.zaltano.acc369common.model.bean.LiveBean;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.acc369common.ui.live.CommonLiveListActivity;
import com.zaltano.school369.teacher.R;

import databinding2.LiveItemNewBinding;

import java.util.List;

public class RAdapterLiveItem extends BaseRecyclerAdapter<CommonLiveListActivity.LiveListItem> {
    public RAdapterLiveItem(Context mContext, List<CommonLiveListActivity.LiveListItem> mDataList) {
        super(mContext, mDataList, R.layout.adapter_live_item_new, 50);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewDataBinding binding;
        // Type 0 inflates the month header; this must match the value getItemViewType returns for
        // header items.
        if (viewType == 0) {
            binding = DataBindingUtil.inflate(mInflater, R.layout.view_item_month, parent, false);
        } else {
            binding = DataBindingUtil.inflate(mInflater, mLayoutId, parent, false);
        }
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        ViewDataBinding viewDataBinding = holder.getBinding();
        CommonLiveListActivity.LiveListItem listItem = mDataList.get(position);
        // The branch is chosen by binding class rather than by view type. The result is the same
        // as long as each holder was created for its item's type.
        if (viewDataBinding instanceof LiveItemNewBinding) {
            LiveItemNewBinding binding = (LiveItemNewBinding) viewDataBinding;
           LiveBean liveBean = (LiveBean) listItem.data;
            binding.setLive(liveBean);
        } else {
            MonthItemBinding month = (MonthItemBinding) viewDataBinding;
            month.monthText.setText((String) listItem.data);
                // Every header row gets this margin change, whatever its position. The view's own
                // params object is edited, so the margin stays when the view is reused.
                View contentView = month.getRoot();
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) contentView.getLayoutParams();
                params.topMargin = params.bottomMargin;
                contentView.setLayoutParams(params);

        }

    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's own type field, which onCreateViewHolder reads as 0 for a header and
        // anything else for a session.
        return mDataList.get(position).type;
    }
}
