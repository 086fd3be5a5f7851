/*
 * Lists resources with a checkbox that mirrors membership in a Set of selected resources owned by
 * the caller. The base adapter binds each item, and then the row gets the caller's click listener
 * and is tagged with its item. The checkbox only reflects the set at bind time; this adapter never
 * changes the set, so selection changes must be made through the click listener and then rebound.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zaltano.acc369common.model.bean.ClassResourceBean;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.school369.teacher.R;

import databinding2.AdapterContentResourceSelfItemBinding;

import java.util.List;
import java.util.Set;

public class RAResourceSelf extends BaseRecyclerAdapter<ClassResourceBean> {

    private View.OnClickListener clickListener;
    /**
     * Shared with the caller, so membership reflects changes made outside the adapter; contains
     * relies on ClassResourceBean's equals and hashCode.
     */
    private Set<ClassResourceBean> selectedResources;

    public RAResourceSelf(Context context, List<ClassResourceBean> dataList, View.OnClickListener clickListener, Set<ClassResourceBean> selectedResources) {
        super(context, dataList, R.layout.adapter_content_resource_self_item, 18);
        this.clickListener = clickListener;
        this.selectedResources = selectedResources;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        AdapterContentResourceSelfItemBinding binding = (AdapterContentResourceSelfItemBinding) holder.getBinding();

        // The root layout, not the checkbox, carries the item tag, so the click listener reads the
        // resource from it.
        binding.setClickListener(clickListener);
        binding.rootLayout.setTag(mDataList.get(position));
        // Both branches set the state because recycled rows would otherwise keep the previous
        // item's check.
        if (selectedResources.contains(mDataList.get(position))) {
            binding.checkBox.setChecked(true);
        } else {
            binding.checkBox.setChecked(false);
        }
    }
}
