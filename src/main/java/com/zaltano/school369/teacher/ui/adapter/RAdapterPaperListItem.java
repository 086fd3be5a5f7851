/*
 * Binds paper rows that have a swipe-revealed collect action, whose label and color depend on the
 * adapter's mode. In MODE_COLLECT the action follows each paper's collectState: a collected paper
 * shows cancel on red, and any other shows collect on blue. MODE_CANCEL_COLLECT always shows
 * cancel on red. The row and the action view carry the row position as their tag for the click
 * listener.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zaltano.acc369common.model.bean.PaperInfo;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.framework.view.customview.MySwipeLayout;
import com.zaltano.school369.teacher.R;

import databinding2.PublishPaperListItemBinding;

import java.util.List;

public class RAdapterPaperListItem extends BaseRecyclerAdapter<PaperInfo> {
    /**
     * Only these two modes have cases below; any other mode value leaves the title view's text and
     * color as they were.
     */
    public static final int MODE_COLLECT = 1;
    public static final int MODE_CANCEL_COLLECT = 2;
    private int mode;
    private View.OnClickListener clickListener;
    private MySwipeLayout.SwipeActionListener swipeListener;

    public RAdapterPaperListItem(Context mContext, List<PaperInfo> mDataList,
                                 View.OnClickListener clickListener,
                                 MySwipeLayout.SwipeActionListener swipeListener,
                                 int mode) {
        super(mContext, mDataList, R.layout.adapter_publish_paper_list_item, 63);
        this.clickListener = clickListener;
        this.swipeListener = swipeListener;
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        PublishPaperListItemBinding binding = (PublishPaperListItemBinding) holder.getBinding();
        // Both tags hold the position from this bind as an Integer, so handlers use it to index
        // mDataList.
        binding.rootLayout.setTag(position);
        binding.titleView.setTag(position);
        // A null listener is not set, so the binding's listener variable keeps whatever value it
        // already had.
        if (clickListener != null) {
            binding.setClickListener(clickListener);
        }
        binding.swipeLayout.setSwipeListener(swipeListener);
        PaperInfo paperInfo = mDataList.get(position);
        switch (mode) {
            case MODE_COLLECT:
                // A collectState above 0 counts as collected. For example, 1 shows cancel on red
                // and 0 shows collect on blue.
                if (paperInfo.collectState > 0) {
                    binding.titleView.setText(R.string.cancel_collect);
                    binding.titleView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color_component_red));
                } else {
                    binding.titleView.setText(R.string._collect);
                    binding.titleView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color_component_blue));
                }
                break;
            case MODE_CANCEL_COLLECT:
                binding.titleView.setText(R.string.cancel_collect);
                binding.titleView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color_component_red));
                break;
        }


    }


}
