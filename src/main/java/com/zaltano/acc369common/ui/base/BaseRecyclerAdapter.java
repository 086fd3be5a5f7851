/*
 * Binds a list of items to one data-binding layout: each row is inflated from mLayoutId and gets
 * its item set on the variable mBrId, with bindings executed at once so the row is filled before
 * it is drawn.
 */
package com.zaltano.acc369common.ui.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public class BaseRecyclerAdapter<D> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    protected List<D> mDataList;
    protected int mBrId;
    @LayoutRes
    protected int mLayoutId;
    protected LayoutInflater mInflater;

    /**
     * Leaves context, inflater, layout id and list unset; subclasses using it must supply their
     * own onCreateViewHolder and fill mDataList.
     */
    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(Context context, List<D> dataList, @LayoutRes int layoutId, int brId) {
        mContext = context;
        mDataList = dataList;
        mLayoutId = layoutId;
        mBrId = brId;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(mInflater, mLayoutId, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // binding item
        holder.getBinding().setVariable(mBrId, mDataList.get(position));
        // 立即执行
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which lets subclasses create it lazily.
        return mDataList == null ? 0 : mDataList.size();
    }
}
