/*
 * Fills download list rows for local files or class resources, with one shared click listener
 * bound into every row. Each row holds its bean as a view tag, so the listener can tell which file
 * was tapped. The second text line depends on the bean's runtime type: a ClassResourceBean shows
 * its time description, and any other StorageFileBean shows its byte length as a formatted size.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zaltano.acc369common.localbean.StorageFileBean;
import com.zaltano.acc369common.model.bean.ClassResourceBean;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.framework.util.StringUtils;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.resource.ClassResourceUtil;

import databinding2.DownloadListItemBinding;

import java.util.List;

public class RAdapterDownloadListItem extends BaseRecyclerAdapter<StorageFileBean> {
    private View.OnClickListener clickListener;

    public RAdapterDownloadListItem(Context mContext, List<StorageFileBean> mDataList, View.OnClickListener clickListener) {
        super(mContext, mDataList, R.layout.adapter_download_list_item, 41);
        this.clickListener=clickListener;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        StorageFileBean bean = mDataList.get(position);
        DownloadListItemBinding binding = (DownloadListItemBinding) holder.getBinding();
        binding.setClickListener(clickListener);
        binding.itemLayout.setTag(bean);
        // The row layout and the delete checkbox carry the same bean, so a click on either one
        // leads the shared listener to the same file.
        binding.deleteCheckBox.setTag(bean);
        binding.tagIcon.setImageResource(ClassResourceUtil.getFileIcon(bean.getfType(),bean.getContentType()));
        binding.contentView.setText(bean.getName());
        // ClassResourceBean is a StorageFileBean subtype, so this check must run first. Otherwise
        // resources would get a size instead of their time text.
        if(bean instanceof ClassResourceBean){
            binding.sizeView.setText(((ClassResourceBean)bean).getTimeDesc());
        }else{
            binding.sizeView.setText(StringUtils.formatSize(bean.getLength()));
        }
        // The checkbox state is read from the bean on every bind, so a recycled row never keeps
        // the check mark of the file it showed before.
        binding.deleteCheckBox.setChecked(bean.isChecked());
        ClassResourceUtil.refreshFileState(bean);

    }
}
