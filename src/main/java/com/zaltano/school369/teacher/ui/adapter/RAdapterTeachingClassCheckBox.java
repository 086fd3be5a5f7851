/*
 * Binds teaching classes to checkbox rows that mirror each bean's isChecked flag. Each checkbox
 * carries its row index as a tag, so a change listener can find the matching bean, store the new
 * state on it and rebind every row.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.school369.teacher.R;

import databinding2.AdapterClassListItemBinding;

import java.util.List;

public class RAdapterTeachingClassCheckBox extends BaseRecyclerAdapter<TeachingClassBean> {
    public RAdapterTeachingClassCheckBox(Context context, List<TeachingClassBean> dataList) {
        super(context, dataList, R.layout.adapter_class_list_item, 11);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int p) {
        super.onBindViewHolder(holder, p);
        AdapterClassListItemBinding binding = (AdapterClassListItemBinding)holder.getBinding();
        TeachingClassBean item = mDataList.get(p);
        binding.checkBox.setChecked(item.isChecked);
        // The row index is stored under tag_index so the listener can map the button back to its
        // bean; each bind overwrites it when the view is recycled for another position.
        binding.checkBox.setTag(R.id.tag_index, p);
        // The checkbox only displays the stored state; it is disabled, so the user cannot toggle
        // it from this row.
        binding.checkBox.setEnabled(false);
    }

    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int index = (int) buttonView.getTag(R.id.tag_index);
            // A tag index outside the current list bounds is ignored instead of throwing on get.
            if (index < 0 || index >= mDataList.size()) {
                return;
            }
            TeachingClassBean item = mDataList.get(index);
            if (null != item) {
                item.isChecked = isChecked;
                // Rebinds all rows so every checkbox reflects the updated bean flags.
                notifyDataSetChanged();
            }
        }
    };


}
