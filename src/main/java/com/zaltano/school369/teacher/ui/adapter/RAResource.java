/*
 * Binds one class resource per row, first refreshing each item's local file state and then letting
 * the base adapter bind it. After the base bind, the row's swipe listener and click listener are
 * set and three of its views are tagged with the item. The callers' listeners can then find the
 * item from whichever view raised the event.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zaltano.acc369common.localbean.StorageFileBean;
import com.zaltano.acc369common.model.bean.ClassResourceBean;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.framework.view.customview.MySwipeLayout;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.resource.ClassResourceUtil;

import databinding2.ResourceItemBinding;

import java.util.List;

public class RAResource extends BaseRecyclerAdapter<ClassResourceBean> {

    private View.OnClickListener clickListener;
    private MySwipeLayout.SwipeActionListener swipeListener;

    public RAResource(Context context, List<ClassResourceBean> dataList, View.OnClickListener clickListener, MySwipeLayout.SwipeActionListener swipeListener) {
        // The base constructor takes the context, the list, the row layout and the binding
        // variable id used for each item.
        super(context, dataList, R.layout.adapter_content_resource_item, 18);
        this.clickListener = clickListener;
        this.swipeListener = swipeListener;
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Runs before the base bind so the binding sees the updated file state; each list item
        // must really be a StorageFileBean or this cast throws.
        ClassResourceUtil.refreshFileState((StorageFileBean) mDataList.get(position));
        super.onBindViewHolder(holder, position);
        ResourceItemBinding binding = (ResourceItemBinding) holder.getBinding();
        binding.swipeLayout.setSwipeListener(swipeListener);
        binding.setClickListener(clickListener);
        // The same item goes on all three views, so one click listener can handle any of them by
        // reading the tag.
        binding.actionText.setTag(mDataList.get(position));
        binding.rootLayout.setTag(mDataList.get(position));
        binding.statusIcon.setTag(mDataList.get(position));
        // Set on every bind because rows are recycled and a reused view may have been hidden
        // elsewhere.
        binding.statusIcon.setVisibility(View.VISIBLE);
    }
}
