/*
 * Shows downloaded resources in the download list layout, with the checkbox, status and size views
 * hidden, so only the icon and name stay visible. A tap on the row goes to the item listener and a
 * tap on the swipe-revealed delete view goes to the delete listener. Both views carry the bean as
 * their tag, so each handler knows which file is meant. Swipe events on each row go to the shared
 * swipe listener.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zaltano.acc369common.localbean.StorageFileBean;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.framework.util.StringUtils;
import com.zaltano.framework.view.customview.MySwipeLayout;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.resource.ClassResourceUtil;

import databinding2.DownloadListItemBinding;

import java.util.List;

public class RAdapterDownloadResourceListItem extends BaseRecyclerAdapter<StorageFileBean> {
    private View.OnClickListener itemClickListener;
    private View.OnClickListener deleteClickListener;
    private MySwipeLayout.SwipeActionListener swipeListener;

    /**
     * All three listeners are stored here and set on the views in code on every bind; none of them
     * goes through the layout's data binding.
     */
    public RAdapterDownloadResourceListItem(Context mContext, List<StorageFileBean> mDataList,
                                            View.OnClickListener itemClickListener,
                                            View.OnClickListener deleteClickListener,
                                            MySwipeLayout.SwipeActionListener swipeListener) {
        super(mContext, mDataList, R.layout.adapter_download_list_item, 34);
        this.itemClickListener= itemClickListener;
        this.deleteClickListener = deleteClickListener;
        this.swipeListener=swipeListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        StorageFileBean bean = mDataList.get(position);
        DownloadListItemBinding binding = (DownloadListItemBinding) holder.getBinding();
        binding.tagIcon.setImageResource(ClassResourceUtil.getFileIcon(bean.getfType(),bean.getContentType()));
        binding.contentView.setText(bean.getName());
        binding.sizeView.setText(StringUtils.formatSize(bean.getLength()) + "");
        // These views are hidden on every bind, not once, so a recycled holder cannot show them
        // whatever its earlier state.
        binding.deleteCheckBox.setVisibility(View.GONE);
        binding.statusView.setVisibility(View.GONE);
        binding.sizeView.setVisibility(View.GONE);
        binding.itemLayout.setTag(bean);
        binding.itemLayout.setOnClickListener(itemClickListener);
        binding.deleteView.setOnClickListener(deleteClickListener);
        // The delete view's tag is the bean itself, the same as the row's tag, so both listeners
        // can read the file straight from getTag().
        binding.deleteView.setTag(bean);
        binding.swipeLayout.setSwipeListener(swipeListener);

    }
}
