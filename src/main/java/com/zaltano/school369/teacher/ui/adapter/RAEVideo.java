/*
 * Expandable list of courses and their videos for playing, with optional swipe-to-delete. Each
 * child row using VideoListChildNoCbBinding has its file state refreshed, the click handler set,
 * views tagged with the row binding, the play icon shown and swiping set up. Parent rows get only
 * the base binding. The showDelete flag, fixed at construction, decides for every row whether
 * swiping and the delete action are available.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;

import com.zaltano.acc369common.localbean.StorageFileBean;
import com.zaltano.acc369common.model.bean.ResultVideoInfoList;
import com.zaltano.acc369common.model.bean.VideoBean;
import com.zaltano.acc369common.ui.base.BaseRAExpand;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.framework.view.customview.MySwipeLayout;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.resource.ClassResourceUtil;

import databinding2.VideoListChildNoCbBinding;

import java.util.List;

public class RAEVideo extends BaseRAExpand<ResultVideoInfoList.VideoCourse> {
    /**
     * Fixed per adapter, so every child row takes the same branch in onBindViewHolder.
     */
    private boolean                         showDelete;
    private android.view.View.OnClickListener clickListener;
    private MySwipeLayout.SwipeActionListener swipeListener;
    private android.view.View.OnClickListener deleteClickListener;

    public RAEVideo(@NonNull Context context, @NonNull List<ResultVideoInfoList.VideoCourse> data, @LayoutRes int parentLayout, @LayoutRes int childLayout, int brId, android.view.View.OnClickListener clickListener, boolean showDelete, MySwipeLayout.SwipeActionListener swipeListener, android.view.View.OnClickListener deleteClickListener) {
        super(context, data, parentLayout, childLayout, brId);
        this.clickListener = clickListener;
        this.showDelete = showDelete;
        this.swipeListener = swipeListener;
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewDataBinding itemBinding = holder.getBinding();
        if (itemBinding instanceof VideoListChildNoCbBinding) {
            VideoListChildNoCbBinding binding = ((VideoListChildNoCbBinding)itemBinding);
            VideoBean videoBean = binding.getVideoBean();

            ClassResourceUtil.refreshFileState((StorageFileBean) videoBean);

            binding.setClickHandler(clickListener);
            // The root and the download icon both carry the row binding as their tag, so the click
            // handler can find the row from either view.
            binding.rlRoot.setTag(binding);

            binding.ivDownloadState.setTag(binding);
            binding.ivTag.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_play_video));

            // The swipe listener is set on every row, even when swiping is then disabled below.
            binding.swipeLayout.setSwipeListener(swipeListener);

            if (showDelete) {
                // With delete shown, the download icon becomes invisible but keeps its space in
                // the layout. The delete view is tagged with the video, so its listener knows
                // which video was tapped.
                binding.ivDownloadState.setVisibility(View.INVISIBLE);
                binding.tvDelete.setOnClickListener(deleteClickListener);
                binding.tvDelete.setTag(videoBean);
            } else {
                // Without delete, the delete view is removed from the layout and swiping is
                // switched off, so the delete action can't be reached.
                binding.tvDelete.setVisibility(View.GONE);
                binding.swipeLayout.setSwipeEnabled(false);
            }
        }
    }
}
