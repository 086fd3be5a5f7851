/*
 * Base fragment for lists of downloaded StorageFileBean items. Subclasses supply loadData and
 * openFile. initView inserts a swipe mask into the root container and builds the swipe listener
 * before the base view setup runs. The adapter gets three callbacks: open (throttled by
 * lastClickTime), delete (removeFile) and the swipe listener. Any activity result resets the
 * throttle so the next tap opens at once.
 */
package com.zaltano.school369.teacher.ui.downloadResource;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import app.databinding.BaseViewBinding;

import com.zaltano.acc369common.localbean.StorageFileBean;
import com.zaltano.acc369common.ui.base.BaseBindingRecyclerViewFragment;
import com.zaltano.framework.view.customview.MySwipeLayout;
import com.zaltano.framework.view.customview.SwipeViewMask;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAdapterDownloadResourceListItem;
import com.zaltano.school369.teacher.ui.resource.ClassResourceUtil;

import databinding2.CommonRecyclerviewBinding;

import java.util.List;

/**
 * Des:下载的资源列表
 */
public abstract class DownloadResourceListFragment extends BaseBindingRecyclerViewFragment<StorageFileBean, CommonRecyclerviewBinding> {
    /**
     * Created in initView from the inserted mask view and passed to every adapter built by
     * createAdapter.
     */
    private MySwipeLayout.SwipeActionListener swipeListener;
    /**
     * 防重复点击的计时
     **/
    private long lastClickTime = 0;
    /**
     * 防重复点击的间隔时间ms
     **/
    public static final int CLICK_INTERVAL_MS = 3000;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        // Text shown by the base class when the list is empty.
        emptyTip = activity.getResources().getString(R.string.no_cache_file);
    }

    @Override
    protected void initView(View rootView) {
        BaseViewBinding viewBinding = getRootBinding();
        //mask view
        SwipeViewMask viewMask = (SwipeViewMask) LayoutInflater.from(activity).inflate(R.layout.view_swipe_mask, viewBinding.rlContainer, false);
        viewBinding.rlContainer.addView(viewMask);
        // Assigned before super.initView(rootView) so swipeListener is already set if the base
        // setup builds the adapter there.
        swipeListener = new MySwipeLayout.MaskSwipeListener(viewMask);
        super.initView(rootView);
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return getContentBinding().recyclerView;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<StorageFileBean> datas) {
        return new RAdapterDownloadResourceListItem(activity, datas, openClickListener, deleteClickListener, swipeListener);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {

    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder vh, int position) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.common_recyclerview;
    }

    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    View.OnClickListener openClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            long now = System.currentTimeMillis();
            // The comparison is strict: with lastClickTime 10000, a tap at 12000 or 13000 is
            // ignored and a tap at 13001 opens the file.
            if (now - lastClickTime > CLICK_INTERVAL_MS) {
                lastClickTime = now;
            } else {
                return;
            }
            StorageFileBean storageFileBean = (StorageFileBean) v.getTag();
            openFile(storageFileBean);
        }
    };

    /**
     * 打开文件，子类完成
     */
    protected abstract void openFile(StorageFileBean storageFileBean);

    View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            StorageFileBean storageFileBean = (StorageFileBean) v.getTag();
            removeFile(storageFileBean);
        }
    };

    protected void removeFile(StorageFileBean storageFileBean) {
        // Removal uses the item's equals, then refreshes the adapter and deletes the stored
        // resource through ClassResourceUtil.
        dataList.remove(storageFileBean);
        adapter.notifyDataSetChanged();
        ClassResourceUtil.deleteResource(storageFileBean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from an opened file clears the throttle, so the next tap is not blocked by the
        // earlier one.
        lastClickTime = 0;
    }
}
