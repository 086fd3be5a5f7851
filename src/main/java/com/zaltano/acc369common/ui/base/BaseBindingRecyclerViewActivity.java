/*
 * Hosts a vertical RecyclerView in a data-binding activity and switches between the empty view and
 * the content view as the adapter's item count changes. initParams stores the "title" extra.
 * initView then asks the subclass for the RecyclerView and for an adapter built over the shared
 * dataList, adds the default divider, and routes taps and long presses to the abstract click
 * methods. An adapter observer is registered in initView and unregistered in onDestroy. It is also
 * run once by hand, so the first screen matches the starting list.
 */
package com.zaltano.acc369common.ui.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zaltano.framework.view.recyclerview.OnRecyclerItemClickListener;
import com.zaltano.framework.view.recyclerview.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView Activity基类
 *
 * @param <D> RecyclerView Adapter列表的数据
 */
public abstract class BaseBindingRecyclerViewActivity<D, VDB extends ViewDataBinding> extends YsDataBindingActivity<VDB>{

    private static final String TAG = "BaseBindingRecyclerViewFragment";

    protected String title;
    protected RecyclerView recyclerView;
    protected RecyclerView.Adapter adapter;
    /**
     * Created empty along with the activity and handed to createAdapter. Subclasses fill this list
     * and then notify the adapter.
     */
    protected List<D> dataList = new ArrayList<>();

    @Override
    protected void initParams(Bundle bundle) {
        // mActivity is a parent field. It is set here because setLayoutManager and
        // setItemDecoration use it as their context.
        mActivity = this;
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        // Order matters here. The layout manager and decoration helpers read recyclerView, and the
        // observer below reads adapter, so both must be assigned first.
        recyclerView = createRecyclerView();
        setLayoutManager();
        adapter = createAdapter(dataList);
        recyclerView.setAdapter(adapter);
        setItemDecoration();

        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView){
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position){
                BaseBindingRecyclerViewActivity.this.onItemClick(vh, position);
            }
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh, int position){
                BaseBindingRecyclerViewActivity.this.onItemLongClick(vh, position);
            }
        });

        adapter.registerAdapterDataObserver(adapterObserver);
        // Registering an observer does not fire onChanged, so it is called directly. With an empty
        // dataList this shows the empty view at once.
        adapterObserver.onChanged();
    }

    /**
     * The default is a vertical linear list. Subclasses override this to use another layout.
     */
    protected void setLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    protected void setItemDecoration() {
        recyclerView.addItemDecoration(new RecyclerViewDivider(mActivity));
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the parent teardown, so the adapter no longer calls back into the
        // destroyed activity.
        adapter.unregisterAdapterDataObserver(adapterObserver);
        super.onDestroy();
    }

    /**
     * 数据适配器改变时的回调，可以在这里进行一些初始化的步骤
     * 子类可以override这个方法
     */
    protected void onDataChanged() {
    }

    /** 数据适配器的观察者，数据发生改变时进行一些处理 */
    RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            if (adapter.getItemCount() == 0) {
                showEmptyView();
            } else {
                showContentView();
            }
            onDataChanged();
        }
    };

    protected abstract RecyclerView createRecyclerView();
    protected abstract RecyclerView.Adapter createAdapter(List<D> dataList);

    /**
     * @param vh       点击的哪一个 view holder
     * @param position view holder 的位置
     *
     */
    public abstract void onItemClick(RecyclerView.ViewHolder vh, int position);

    /**
     * 长按事件
     *
     * @see #onItemClick(RecyclerView.ViewHolder, int)
     */
    public abstract void onItemLongClick(RecyclerView.ViewHolder vh, int position);
}
