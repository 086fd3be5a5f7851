/*
 * Binds the paged XRecyclerView activity base to the shared common_xrecyclerview layout. The
 * parent receives its swipe-refresh container and list from the generated binding.
 */
package com.zaltano.acc369common.ui.base;

import android.support.v4.widget.SwipeRefreshLayout;

import app.databinding.CommonXrecyclerviewBinding;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.framework.view.recyclerview.XRecyclerView;

/**
 * RecyclerView Activity基类
 *
 * @param <M> 接口返回Model
 * @param <D> RecyclerView Adapter列表的数据
 */
public abstract class BaseBindingXRecyclerViewActivity<M extends ModelInfo, D,VDB extends CommonXrecyclerviewBinding> extends BaseBindingXRecyclerViewActivityNew<M, D, VDB> {

    @Override
    protected int getContentViewId() {
        return R.layout.common_xrecyclerview;
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        // VDB is bounded by CommonXrecyclerviewBinding, so the binding's generated fields are
        // reachable without a cast.
        return getContentViewBinding().swipeRefreshLayout;
    }

    @Override
    protected XRecyclerView getXRecyclerView() {
        return getContentViewBinding().recyclerView;
    }
}
