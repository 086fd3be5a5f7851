/*
 * Shows in-progress downloads whose checkboxes follow a selection set shared with the caller. The
 * SelectionState object decides whether the list is in selection mode. In that mode each row's
 * checkbox is visible and checked when its bean is in selectedFiles; outside it the checkbox is
 * hidden. The adapter only reads both objects during binding, so after changing them the caller
 * must notify the adapter for rows to update.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zaltano.acc369common.localbean.SelectionState;
import com.zaltano.acc369common.localbean.StorageFileBean;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.school369.teacher.R;

import databinding2.DownloadingListItemBinding;

import java.util.List;
import java.util.Set;

public class RAdapterDownloadingListItem extends BaseRecyclerAdapter<StorageFileBean> {
    /**
     * 删除状态
     */
    private SelectionState selectionConfig;
    /**
     * The adapter only reads this set, through contains(); adding and removing entries is left to
     * the caller.
     */
    private Set<StorageFileBean> selectedFiles;

    private View.OnClickListener clickListener;
    public RAdapterDownloadingListItem(Context mContext,
                                       List<StorageFileBean> mDataList,
                                       View.OnClickListener clickListener,
                                       Set<StorageFileBean> selectedFiles,
                                       SelectionState selectionConfig
    ) {
        super(mContext, mDataList, R.layout.adapter_downloading_list_item, 41);
        this.clickListener=clickListener;
        this.selectedFiles=selectedFiles;
        this.selectionConfig=selectionConfig;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // This bind does not call super.onBindViewHolder; the bean reaches the layout through
        // setStorageFile instead.
        StorageFileBean bean = mDataList.get(position);
        DownloadingListItemBinding binding = (DownloadingListItemBinding) holder.getBinding();
        binding.setStorageFile(bean);
        // The row's tag is the binding, not the bean, so a click handler gets the binding object
        // and through it the bound file and the row's views.
        binding.itemLayout.setTag(binding);
        binding.setClickListener(clickListener);
        if (selectionConfig.isSelectionMode()) {
            binding.deleteCheckBox.setVisibility(View.VISIBLE);
            binding.deleteCheckBox.setChecked(selectedFiles.contains(bean));
        } else {
            binding.deleteCheckBox.setVisibility(View.GONE);
        }

        // Applies the pending binding values at once, so the recycled row shows the new file in
        // this pass and not a frame later.
        holder.getBinding().executePendingBindings();
    }
}
