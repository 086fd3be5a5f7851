/*
 * Binds the paged XRecyclerView fragment base to the shared common_xrecyclerview layout. The
 * parent receives the swipe-refresh container and list from the generated binding.
 */
package com.zaltano.acc369common.ui.base;

import android.support.v4.widget.SwipeRefreshLayout;

import app.databinding.CommonXrecyclerviewBinding;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.framework.view.recyclerview.XRecyclerView;

/**
 * RecyclerView Fragment基类
 *
 * @param <M> 接口返回Model
 * @param <D> RecyclerView Adapter列表的数据
 */
public abstract class BaseBindingXRecyclerViewFragment<M extends ModelInfo, D,VDB extends CommonXrecyclerviewBinding> extends BaseBindingXRecyclerViewFragmentNew<M, D, VDB> {

    @Override
    protected int getContentViewId() {
        return R.layout.common_xrecyclerview;
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        // The cast relies on the content binding having been inflated from common_xrecyclerview,
        // the layout getContentViewId returns here.
        return ((CommonXrecyclerviewBinding)getContentBinding()).swipeRefreshLayout;
    }

    @Override
    protected XRecyclerView getXRecyclerView() {
        return ((CommonXrecyclerviewBinding)getContentBinding()).recyclerView;
    }

}
