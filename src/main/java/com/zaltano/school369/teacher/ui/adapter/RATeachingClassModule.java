package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zaltano.acc369common.model.bean.ModuleInfoBean;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.school369.teacher.R;

import app.databinding.ClassModuleItemBinding;

import java.util.List;

/**
 * Module grid adapter; the click listener reads the row position from the container tag.
 */
public class RATeachingClassModule extends BaseRecyclerAdapter<ModuleInfoBean> {

    private View.OnClickListener clickListener;

    public RATeachingClassModule(Context mContext, List<ModuleInfoBean> mDataList, View.OnClickListener clickListener) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mLayoutId = R.layout.adapter_class_module_item;
        this.clickListener = clickListener;
        this.mInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final ClassModuleItemBinding binding = (ClassModuleItemBinding) holder.getBinding();
        binding.setModule(mDataList.get(position));
        LinearLayout container = binding.container;
        container.setOnClickListener(clickListener);
        // The tag is the position at bind time; it goes stale if items move without a rebind.
        container.setTag(position);

        // A new callback is added on every bind and never removed. Older callbacks may still drive
        // a holder that has been reused for another module.
        mDataList.get(position).showLiving.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Unboxing the value throws if showLiving holds null.
                if (((ObservableField<Boolean>) sender).get()) {
                    binding.stateText.setVisibility(View.VISIBLE);
                } else {
                    binding.stateText.setVisibility(View.GONE);
                }
            }
        });
    }
}
