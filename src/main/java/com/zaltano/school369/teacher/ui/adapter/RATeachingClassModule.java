/*
 * Shows a list of class modules, each row bound to its ModuleInfoBean and tagged with its position
 * for the caller's click listener. Each row also watches its module's showLiving observable and
 * shows or hides a state label when that value changes. Two maps keyed by row binding remember
 * which observable and callback were attached last, so rebinding a recycled row first detaches the
 * callback for the module it showed before.
 */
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RATeachingClassModule extends BaseRecyclerAdapter<ModuleInfoBean> {

    private View.OnClickListener clickListener;
    /**
     * Both maps hold one entry per binding that has been bound and are read and written together
     * in onBindViewHolder.
     */
    private final Map<ClassModuleItemBinding, Observable> boundFields = new HashMap<ClassModuleItemBinding, Observable>();
    private final Map<ClassModuleItemBinding, Observable.OnPropertyChangedCallback> boundCallbacks = new HashMap<ClassModuleItemBinding, Observable.OnPropertyChangedCallback>();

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
        // Binds through setModule rather than the base adapter, so no variable id is set for this
        // adapter.
        binding.setModule(mDataList.get(position));
        LinearLayout container = binding.container;
        container.setOnClickListener(clickListener);
        // The position is stored as an Integer tag, so the click listener gets the row index
        // rather than the module.
        container.setTag(position);

        // The callback from the previous bind of this holder is removed before a new one is added.
        Observable oldField = boundFields.get(binding);
        Observable.OnPropertyChangedCallback oldCallback = boundCallbacks.get(binding);
        // On a first bind there is no old entry and nothing is removed; without this step a
        // recycled row would also react to its earlier module.
        if (oldField != null && oldCallback != null) {
            oldField.removeOnPropertyChangedCallback(oldCallback);
        }
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only fires on changes after it is added, so nothing here sets the label at bind
                // time; showLiving must be an ObservableField holding a non-null Boolean or the
                // unboxing fails.
                if (((ObservableField<Boolean>) sender).get()) {
                    binding.stateText.setVisibility(View.VISIBLE);
                } else {
                    binding.stateText.setVisibility(View.GONE);
                }
            }
        };
        mDataList.get(position).showLiving.addOnPropertyChangedCallback(callback);
        // Recorded after the add so the next bind of this binding can remove exactly this
        // callback.
        boundFields.put(binding, mDataList.get(position).showLiving);
        boundCallbacks.put(binding, callback);
    }
}
