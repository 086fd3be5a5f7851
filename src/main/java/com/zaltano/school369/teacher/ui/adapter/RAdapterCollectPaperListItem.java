/*
 * Lists collected papers as swipeable rows and passes clicks and swipes to listeners supplied by
 * the caller. The adapter keeps no selection or other state of its own.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zaltano.acc369common.model.bean.JobInfoBean;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.framework.view.customview.MySwipeLayout;
import com.zaltano.school369.teacher.R;

import databinding2.CollectPaperItemBinding;

import java.util.List;

/**
 * 收藏试卷列表
 */
public class RAdapterCollectPaperListItem extends BaseRecyclerAdapter<JobInfoBean> {
    private View.OnClickListener clickListener;
    private MySwipeLayout.SwipeActionListener swipeListener;

    /**
     * Both listeners are shared by every row, and the list is used as given.
     */
    public RAdapterCollectPaperListItem(Context context, List<JobInfoBean> dataList, View.OnClickListener clickListener, MySwipeLayout.SwipeActionListener swipeListener) {
        mContext = context;
        mDataList = dataList;
        mLayoutId = R.layout.adapter_collect_paper_list_item;
        mBrId = 47;
        mInflater = LayoutInflater.from(mContext);
        this.clickListener = clickListener;
        this.swipeListener = swipeListener;
    }




    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, final int position) {
        super.onBindViewHolder(baseViewHolder, position);
        CollectPaperItemBinding binding = (CollectPaperItemBinding) baseViewHolder.getBinding();
        // The row's position is stored as an Integer tag so the shared click listener can read
        // which row was tapped. The tag is reset on each bind because rows are recycled.
        binding.rootLayout.setTag(position);
        binding.setClickListener(clickListener);
        binding.swipeLayout.setSwipeListener(swipeListener);

    }

}
