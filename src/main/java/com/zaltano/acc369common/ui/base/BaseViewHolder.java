/*
 * ViewHolder that carries its row's ViewDataBinding so adapters can set variables on it after
 * creation.
 */
package com.zaltano.acc369common.ui.base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding binding;
    /**
     * Leaves binding null; setBinding must be called before getBinding is used.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
    public BaseViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
    public ViewDataBinding getBinding() {
        return binding;
    }

    public void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }
}
