/*
 * Base fragment for a paged list fed by one network handler. Swiping the SwipeRefreshLayout calls
 * onRefresh, which resets to page 1 in replace mode and reloads. Scrolling to the end calls
 * onLoadMore, which switches to append mode and reloads while total is larger than the loaded
 * count. netHandler's onSuccess clears or extends dataList through addData, advances page after an
 * appended result, notifies the adapter and calls onDataChanged. isPullDown, page, total and
 * dataList are the state these paths share.
 */
package com.zaltano.acc369common.ui.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import api.ApiHandler;

import app.util.ToastUtil;

import com.zaltano.framework.view.recyclerview.XRecyclerView;
import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.view.recyclerview.OnRecyclerItemClickListener;
import com.zaltano.framework.view.recyclerview.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView Fragment基类
 *
 * @param <M> 接口返回Model
 * @param <D> RecyclerView Adapter列表的数据
 */
public abstract class BaseBindingXRecyclerViewFragmentNew<M extends ModelInfo, D,VDB extends ViewDataBinding> extends YsDataBindingFragment<VDB>
        implements XRecyclerView.LoadingListener, RefreshView {

    private static final String TAG = "BaseXRecyclerViewFragment";

    protected String title;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected com.zaltano.framework.view.recyclerview.XRecyclerView recyclerView;
    protected RecyclerView.Adapter adapter;
    /**
     * This is the page number used for the next append request. The load-more path and onSuccess
     * move it forward, and onRefresh sets it back to 1.
     */
    protected int page = 1;
    /**
     * onLoadMore only fetches while this is positive and larger than dataList.size(), so it stays
     * 0 until something sets it.
     */
    protected int total;
    protected List<D> dataList = new ArrayList<>();
    protected static int sPageSize = 20;
    /**
     * True makes onSuccess replace the list, and false makes it append.
     */
    protected boolean isPullDown = true;

    @Override
    protected int getContentViewId() {
        return R.layout.common_xrecyclerview;
    }
    @Override
    protected void initParams(Bundle bundle) {
        // Starts in first-page replace mode, so the first successful response fills an empty list.
        isPullDown = true;
        page = 1;
    }

    @Override
    protected void initView(View view) {
        swipeRefreshLayout = getSwipeRefreshLayout();
        recyclerView = getXRecyclerView();
        setLayoutManager();
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setEmptyView(getEmptyView());
        recyclerView.setLoadingListener(this);

        // The adapter is built over dataList, so the items addData puts into dataList are what the
        // adapter is given to show.
        adapter = createAdapter(dataList);
        recyclerView.setAdapter(adapter);
        setItemDecoration();
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(
                recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                BaseBindingXRecyclerViewFragmentNew.this.onItemClick(vh, position);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh, int position) {

            }
        });

        // Load-more starts disabled. A subclass override of setRefreshMode can turn it on.
        setRefreshMode();
        // Only the SwipeRefreshLayout can start a refresh, because the XRecyclerView's own pull
        // gesture is switched off.
        recyclerView.setPullRefreshEnabled(false);// 关闭下拉刷新功能
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        BaseBindingXRecyclerViewFragmentNew.this.onRefresh();
                    }
                });
        // 设置进度条的颜色主题
        swipeRefreshLayout.setColorSchemeResources(R.color.bg_color_progress_bar_red,
                R.color.bg_color_progress_bar_green, R.color.bg_color_progress_bar_blue,
                R.color.bg_color_progress_bar_yellow);
    }

    protected void setLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    protected void setItemDecoration(){
        recyclerView.addItemDecoration(new RecyclerViewDivider(activity));
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // Unlike the activity version, this does not call setRefreshMode again, so load-more keeps
        // whatever state it was left in.
        isPullDown = true;
        page = 1;

        loadData();
    }

    // 上拉加载
    @Override
    public void onLoadMore() {
        isPullDown = false;
        AspLog.info(TAG, "onLoadMore... page:" + page);
        int count = dataList.size();
        // For example, a total of 45 with 20 loaded requests more, while 45 with 45 loaded, or a
        // total of 0, takes the else branch.
        if(total > 0 && total > count){
            // A refresh leaves page at 1, so it is moved to 2 before requesting the second page.
            // onSuccess then advances it to 3.
            if (page == 1){
                page ++ ;
                AspLog.debug("jsonjson"," if if page:" + page);
            }
           loadData();
        } else{
            ToastUtil.showToast(activity,"无更多的数据...");
            // The else branch ends the footer's loading state but leaves load-more enabled, so
            // scrolling to the end again repeats the toast.
            recyclerView.refreshComplete();
        }
    }

    @Override
    public void closeLoadingView() {
        // Also hides both refresh indicators, so a request that ends in a non-server error does
        // not leave a spinner running.
        super.closeLoadingView();
        // 让刷新头消失
        recyclerView.refreshComplete();
        swipeRefreshLayout.setRefreshing(false);
    }

    protected void setRefreshMode(){
        recyclerView.setLoadingMoreEnabled(false);
    }

    protected void onItemClick(RecyclerView.ViewHolder vh, int position){};

    /**
     * 数据适配器改变时的回调，可以在这里进行一些初始化的步骤
     * 子类可以override这个方法
     */
    protected void onDataChanged() {};

    protected abstract RecyclerView.Adapter createAdapter(List<D> dataList);
    public abstract void addData(M model);
    protected abstract SwipeRefreshLayout getSwipeRefreshLayout() ;
    protected abstract com.zaltano.framework.view.recyclerview.XRecyclerView getXRecyclerView() ;

    /**
     * Shared callbacks for list requests. onSuccess reads isPullDown to decide between replacing
     * and appending.
     */
    protected ApiHandler<M> netHandler = new ApiHandler<M>(){

        @Override
        public void onGetting() {
            // This handler calls the parent's showLoadingView2, where the activity version calls
            // showLoadingView.
            BaseBindingXRecyclerViewFragmentNew.this.showLoadingView2(R.string.loading);
        }

        @Override
        public void onError(int code, ErrorInfo errorInfo) {
           // A server error replaces the list with the error view. Any other error only closes the
           // indicators, so loaded items stay on screen.
           if(errorInfo.checkServerError()){
               BaseBindingXRecyclerViewFragmentNew.this.showErrorView();
           }else{
               BaseBindingXRecyclerViewFragmentNew.this.closeLoadingView();
           }
            errorInfo.processErrorCode(activity);
        }

        @Override
        public void onSuccess(int code, M model) {
            BaseBindingXRecyclerViewFragmentNew.this.showContentView();

            // On a refresh the old items are dropped before addData, so the result holds only the
            // first page.
            if (BaseBindingXRecyclerViewFragmentNew.this.isPullDown){
                BaseBindingXRecyclerViewFragmentNew.this.dataList.clear();
                BaseBindingXRecyclerViewFragmentNew.this.addData(model);
            } else{
                // After an appended page, the counter moves forward so the next load-more requests
                // the following page.
                BaseBindingXRecyclerViewFragmentNew.this.page++;
                BaseBindingXRecyclerViewFragmentNew.this.addData(model);
            }

            BaseBindingXRecyclerViewFragmentNew.this.adapter.notifyDataSetChanged();
            BaseBindingXRecyclerViewFragmentNew.this.onDataChanged();
        }

        @Override
        public void onBadLine() {
            // The parent's handling runs first, and then the error view is shown.
            super.onBadLine();
            BaseBindingXRecyclerViewFragmentNew.this.showErrorView();
        }


    };

}
