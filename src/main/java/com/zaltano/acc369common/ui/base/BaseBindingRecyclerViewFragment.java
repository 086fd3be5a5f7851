/*
 * Fragment version of the bound RecyclerView base. It builds a vertical list from a
 * subclass-supplied RecyclerView and adapter over the shared dataList, and forwards taps and long
 * presses to the abstract click methods. An adapter observer chooses the empty or content view
 * from the item count. It runs once right after registration in initView and is detached in
 * onDestroyView, so its lifetime follows the fragment's view rather than the fragment itself.
 */
package com.zaltano.acc369common.ui.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaltano.framework.view.recyclerview.OnRecyclerItemClickListener;
import com.zaltano.framework.view.recyclerview.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView Fragment基类
 *
 * @param <D> RecyclerView Adapter列表的数据
 */
public abstract class BaseBindingRecyclerViewFragment<D, VDB extends ViewDataBinding> extends YsDataBindingFragment<VDB>{

    private static final String TAG = "BaseBindingRecyclerViewFragment";

    protected String title;
    protected RecyclerView recyclerView;
    protected RecyclerView.Adapter adapter;
    /**
     * The adapter is built over this list, so subclasses add items here before notifying the
     * adapter.
     */
    protected List<D> dataList = new ArrayList<>();

    @Override
    protected void initParams(Bundle bundle) {
        // activity is the parent field that setLayoutManager and setItemDecoration pass as their
        // context, so it must hold the host activity before initView runs.
        activity = getActivity();
    }

    @Override
    protected void initView(View view) {
        // The RecyclerView comes from the subclass, and it must exist before the layout manager,
        // adapter and divider are attached to it.
        recyclerView = createRecyclerView();
        setLayoutManager();
        adapter = createAdapter(dataList);
        recyclerView.setAdapter(adapter);
        setItemDecoration();

        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView){
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position){
                BaseBindingRecyclerViewFragment.this.onItemClick(vh, position);
            }
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh, int position){
                BaseBindingRecyclerViewFragment.this.onItemLongClick(vh, position);
            }
        });

        adapter.registerAdapterDataObserver(adapterObserver);
        // Registration alone does not call onChanged. The direct call sets the empty or content
        // view for the list as it stands now.
        adapterObserver.onChanged();
    }

    protected void setLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    protected void setItemDecoration() {
        recyclerView.addItemDecoration(new RecyclerViewDivider(activity));
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onDestroyView() {
        // The observer is registered while the view is built, so it is removed when the view is
        // torn down. A recreated view then registers it again in initView.
        adapter.unregisterAdapterDataObserver(adapterObserver);
        super.onDestroyView();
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
