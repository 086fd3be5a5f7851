/*
 * Binds each module item of the teacher class header grid and shows or hides its state label when
 * the item's showLiving observable changes. Holders are recycled, so the adapter remembers, per
 * binding, which observable and callback it last attached. On the next bind it detaches that pair
 * and attaches a new callback to the current item, so each view follows only one item's flag.
 * Clicks go to one shared listener, which reads the item position from the container's tag.
 */
package com.zaltano.acc369common.ui.adapter;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.databinding.ClassModuleHeaderItemBinding;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.ModuleInfoBean;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RATeachingClassHeadModule extends BaseRecyclerAdapter<ModuleInfoBean> {
    private View.OnClickListener clickListener;
    /**
     * Keyed by the binding, which stays with its recycled holder. Together with boundCallbacks, it
     * records the pair to detach when the holder is bound again.
     */
    private final Map<ClassModuleHeaderItemBinding, Observable> boundFields = new HashMap<ClassModuleHeaderItemBinding, Observable>();
    private final Map<ClassModuleHeaderItemBinding, Observable.OnPropertyChangedCallback> boundCallbacks = new HashMap<ClassModuleHeaderItemBinding, Observable.OnPropertyChangedCallback>();

    public RATeachingClassHeadModule(Context mContext, List<ModuleInfoBean> mDataList, View.OnClickListener clickListener) {
        // The base adapter's fields are assigned directly here instead of through a base
        // constructor.
        this.mContext = mContext;
        this.mDataList = mDataList;
        mLayoutId = R.layout.adapter_class_module_header_item;
        this.clickListener = clickListener;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final ClassModuleHeaderItemBinding binding = (ClassModuleHeaderItemBinding) holder.getBinding();
        binding.setModule(mDataList.get(position));
        LinearLayout container = binding.container;
        container.setOnClickListener(clickListener);
        // The shared click listener reads this tag to learn which position was tapped.
        container.setTag(position);
        // 根据直播状态显示或隐藏状态标签
        // The callback from the previous bind of this holder is removed before a new one is added.
        Observable oldField = boundFields.get(binding);
        Observable.OnPropertyChangedCallback oldCallback = boundCallbacks.get(binding);
        // Both maps are written together below, so on a holder's first bind both lookups return
        // null and nothing is removed.
        if (oldField != null && oldCallback != null) {
            oldField.removeOnPropertyChangedCallback(oldCallback);
        }
        // The callback captures this binding, so it updates the view that was bound when the
        // callback was attached.
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Boolean isLiving = ((ObservableField<Boolean>) sender).get();
                if (isLiving) {
                    binding.stateText.setVisibility(View.VISIBLE);
                } else {
                    binding.stateText.setVisibility(View.GONE);
                }
            }
        };
        // Attached only after the previous callback has been removed, so each binding has at most
        // one callback from this adapter registered at a time.
        mDataList.get(position).showLiving.addOnPropertyChangedCallback(callback);
        boundFields.put(binding, mDataList.get(position).showLiving);
        boundCallbacks.put(binding, callback);


    }
}
