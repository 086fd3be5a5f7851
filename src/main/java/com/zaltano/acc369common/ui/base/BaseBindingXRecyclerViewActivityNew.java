/*
 * Base activity for a paged list backed by one network handler. A SwipeRefreshLayout triggers
 * onRefresh, which resets to page 1 in pull-down mode and reloads. The XRecyclerView's load-more
 * callback switches to append mode and reloads while mTotal exceeds the loaded count. netHandler's
 * onSuccess then either clears and refills mDataList or appends to it and advances mPage. Finally
 * it notifies the adapter and calls onDataChanged. mIsPullDown, mPage, mTotal and mDataList are
 * the state shared by these paths.
 */
package com.zaltano.acc369common.ui.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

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
 * RecyclerView Activity基类
 *
 * @param <M> 接口返回Model
 * @param <D> RecyclerView Adapter列表的数据
 */
public abstract class BaseBindingXRecyclerViewActivityNew<M extends ModelInfo, D,VDB extends ViewDataBinding> extends
		YsDataBindingActivity<VDB>
		implements XRecyclerView.LoadingListener, RefreshView {
	private static final String TAG = "BaseXRecyclerViewFragment";

	protected String mTitle;
	protected SwipeRefreshLayout mSwipeRefreshLayout;
	protected com.zaltano.framework.view.recyclerview.XRecyclerView mRecyclerView;
	protected RecyclerView.Adapter mAdapter;
	/**
	 * This is the page number to request next in append mode. onLoadMore and netHandler move it
	 * forward, and onRefresh resets it to 1.
	 */
	protected int mPage = 1;
	protected List<D> mDataList = new ArrayList<>();
	protected static int sPageSize = 20;
	/**
	 * onLoadMore compares this value against mDataList.size(). While it is 0, every load-more
	 * attempt reports that there is no more data.
	 */
	protected int mTotal;

	/**
	 * Chooses how onSuccess merges results. True replaces the list and false appends to it.
	 */
	protected boolean mIsPullDown = true;

	protected ApiHandler<M> netHandler = new ApiHandler<M>() {

		@Override
		public void onGetting() {
			BaseBindingXRecyclerViewActivityNew.this.showLoadingView(R.string.loading);
		}

		@Override
		public void onError(int code, ErrorInfo errorInfo) {
			// When checkServerError is true, the error view is shown. Otherwise only the loading
			// indicators are closed and the current list stays visible. processErrorCode runs in
			// both cases.
			if (errorInfo.checkServerError()) {
				BaseBindingXRecyclerViewActivityNew.this.showErrorView();
			} else {
				BaseBindingXRecyclerViewActivityNew.this.closeLoadingView();
			}
			errorInfo.processErrorCode(BaseBindingXRecyclerViewActivityNew.this.mActivity);
		}

		@Override
		public void onSuccess(int code, M model) {
			BaseBindingXRecyclerViewActivityNew.this.showContentView();

			// In pull-down mode the list is cleared first so addData refills it from scratch.
			// mPage stays at 1.
			if (BaseBindingXRecyclerViewActivityNew.this.mIsPullDown) {
				BaseBindingXRecyclerViewActivityNew.this.mDataList.clear();
				BaseBindingXRecyclerViewActivityNew.this.addData(model);
			} else {
				// After an appended page, mPage moves forward so the next load-more asks for the
				// following page.
				BaseBindingXRecyclerViewActivityNew.this.mPage++;
				BaseBindingXRecyclerViewActivityNew.this.addData(model);
			}

			// mDataList is the list passed to setAdapter. The notify call makes the adapter redraw
			// after addData has changed it.
			BaseBindingXRecyclerViewActivityNew.this.mAdapter.notifyDataSetChanged();
			BaseBindingXRecyclerViewActivityNew.this.onDataChanged();
		}

		@Override
		public void onBadLine() {
			BaseBindingXRecyclerViewActivityNew.this.showErrorView();
		}
	};

	@Override
	protected int getContentViewId() {
		return R.layout.common_xrecyclerview;
	}
	@Override
	protected void initParams(Bundle bundle) {
		mActivity = this;
		mTitle = getIntent().getStringExtra("title");
		mEmptyTip="暂无内容哦～";
		mIsPullDown = true;
		mPage = 1;
	}

	@Override
	protected void initView() {
		mSwipeRefreshLayout = getSwipeRefreshLayout();
		mRecyclerView = getXRecyclerView();
		setLayoutManager();
		mRecyclerView.setRefreshProgressStyle(22);
		mRecyclerView.setLoadingMoreProgressStyle(7);
		mRecyclerView.setEmptyView(getEmptyView());
		mRecyclerView.setLoadingListener(this);

		mAdapter = setAdapter(mDataList);
		mRecyclerView.setAdapter(mAdapter);
		setItemDecoration();
		mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(
				mRecyclerView) {
			@Override
			public void onItemClick(RecyclerView.ViewHolder vh, int position) {
				itemClick(vh, position);
			}

			@Override
			public void onItemLongClick(RecyclerView.ViewHolder vh, int position) {

			}
		});

		setRefreshMode();
		// The XRecyclerView's own pull-to-refresh is turned off, so the surrounding
		// SwipeRefreshLayout is the one place a refresh starts.
		mRecyclerView.setPullRefreshEnabled(false);// 关闭下拉刷新功能

		mSwipeRefreshLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						BaseBindingXRecyclerViewActivityNew.this.onRefresh();
					}
				});
		// 设置进度条的颜色主题
		mSwipeRefreshLayout.setColorSchemeResources(R.color.bg_color_progress_bar_red,
				R.color.bg_color_progress_bar_green, R.color.bg_color_progress_bar_blue,
				R.color.bg_color_progress_bar_yellow);
		// Gives the root binding the empty-state tip assigned in initParams.
		getRootViewBinding().setText(mEmptyTip);
	}

	protected void setLayoutManager() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);
	}

	// 下拉刷新
	@Override
	public void onRefresh() {
		// Resets to first-page replace mode before reloading. setRefreshMode runs again, so
		// load-more is disabled until a subclass override turns it back on.
		mIsPullDown = true;
		mPage = 1;
		setRefreshMode();

		loadData();
	}

	@Override
	public void closeLoadingView() {
		super.closeLoadingView();
		// 让刷新头消失
		mRecyclerView.refreshComplete();
		// Besides the parent's loading view, this ends both refresh indicators: the XRecyclerView
		// header and the SwipeRefreshLayout spinner.
		mSwipeRefreshLayout.setRefreshing(false);
	}

	// 上拉加载
	@Override
	public void onLoadMore() {
		mIsPullDown = false;
		AspLog.info(TAG, "onLoadMore... page:" + mPage);
		int count = mDataList.size();
        // Loads more only when a positive total is larger than what is loaded. For example, mTotal
        // 45 with 20 items fetches more, while 45 with 45 items, or a total of 0, goes to the else
        // branch.
        if(mTotal > 0 && mTotal > count){
			// After a refresh mPage is still 1, so it is moved to 2 before the request. onSuccess
			// then advances it to 3, ready for the next call.
			if (mPage==1){
				mPage++;
			}
            loadData();
        } else{
            ToastUtil.showToast(this,"无更多的数据...");
            // Turns load-more off once the end is reached, so the list stops asking until
            // something enables it again.
            mRecyclerView.setLoadingMoreEnabled(false);
			mRecyclerView.refreshComplete();
        }
	}

	/**
	 * The base behaviour keeps load-more disabled. initView and onRefresh both call this, so an
	 * override decides whether paging is available.
	 */
	protected void setRefreshMode() {
		mRecyclerView.setLoadingMoreEnabled(false);
	}

	protected void setItemDecoration() {
		mRecyclerView.addItemDecoration(new RecyclerViewDivider(this));
	}

	protected void itemClick(RecyclerView.ViewHolder vh, int position) {
	};

	/**
	 * 数据适配器改变时的回调
	 * 子类可以override这个方法
	 */
	protected void onDataChanged() {};

	protected abstract RecyclerView.Adapter setAdapter(List<D> dataList);
	protected abstract SwipeRefreshLayout getSwipeRefreshLayout();
	protected abstract com.zaltano.framework.view.recyclerview.XRecyclerView getXRecyclerView();
	public abstract void addData(M model);
}
