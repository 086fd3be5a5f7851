/*
 * Fragment counterpart of the base_view wrapper, with optional lazy loading for pager-style use.
 * onAttach stores the activity; onCreateView calls initParams, then inflates base_view, puts the
 * content into rlContainer and an optional top bar into flTitle; onActivityCreated calls initView
 * and tries a load. Visibility hints and the dataLoaded flag decide when loadData runs, and the
 * LoadingView methods switch the empty, error and content layouts. onResume and onPause report
 * page start and end to Umeng's MobclickAgent under the class name.
 */
package com.zaltano.acc369common.ui.base;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.BaseViewBinding;
import app.util.LoadingDialogUtil;

import com.umeng.analytics.MobclickAgent;
import com.zaltano.acc369common.R;

/**
 * 基于数据绑定mvvm的基类fragment
 * */
public abstract class YsDataBindingFragment<DBinding extends ViewDataBinding> extends Fragment implements LoadingView {
	private BaseViewBinding rootBinding;
	private DBinding contentBinding;
	private ViewDataBinding topbarBinding;
	private View rootView;
	
	protected Activity activity;

	protected boolean hasTopbar = true;
	protected String emptyTip;
	protected boolean userVisible;
	protected boolean viewCreated;
	protected boolean dataLoaded;
	/**
	 * When false, loadData runs on every loadIfVisible call, including each time the fragment
	 * becomes visible again.
	 */
	protected boolean lazyLoad;	// 是否懒加载, false：默认不是懒加载

	protected abstract int getContentViewId();
	
	protected abstract int getTopbarViewId();

	protected abstract void initParams(Bundle savedInstanceState);

	protected abstract void initView(View rootView);
	
	protected abstract void loadData();

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		activity = getActivity();
	}
	

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// Runs before inflation, so unlike the activity base, hasTopbar and emptyTip can be set
		// here.
		initParams(savedInstanceState);
		// Inflated with attachToRoot false; the fragment framework attaches the returned view to
		// container.
		rootBinding = DataBindingUtil.inflate(inflater, R.layout.base_view, container, false);
		contentBinding = DataBindingUtil.inflate(inflater, getContentViewId(), rootBinding.rlContainer, true);
		if(getTopbarViewId() > 0 && hasTopbar) {
			topbarBinding = DataBindingUtil.inflate(inflater, getTopbarViewId(), rootBinding.flTitle, true);
		}
		rootBinding.viewNetworkError.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoadData();
            }
        });
		rootView = rootBinding.getRoot();
		viewCreated = true;
		setEmptyTip();
		return rootView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		initView(rootView);
		loadIfVisible();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		this.userVisible = isVisibleToUser;

		// This hint can arrive before onCreateView; contentBinding is still null then, so only
		// userVisible is recorded and onActivityCreated makes the first attempt.
		if(isVisibleToUser && contentBinding != null) {
			loadIfVisible();
		}
	}

    public BaseViewBinding getRootBinding() {
        return rootBinding;
    }

	public View getEmptyView() {
		return rootBinding.viewEmptyContent.rootLayout;
	}

	public DBinding getContentBinding() {
		return contentBinding;
	}

	public ViewDataBinding getTopbarBinding() {
		return topbarBinding;
	}

	public View getRootView() {
		return rootView;
	}
	

	/**
	 * Example with lazyLoad true: a hidden page does nothing in onActivityCreated, loads once when
	 * setUserVisibleHint(true) arrives, and ignores later hints because dataLoaded is true.
	 */
	private void loadIfVisible() {
		if(lazyLoad){
            loadLazily();
        }else{
            loadData();
        }
	}

	private void loadLazily() {
		if (!dataLoaded && userVisible) {
			loadData();
			// Set right after loadData returns, not when data arrives; showErrorView clears it so
			// the next visible hint tries again.
			dataLoaded = true;
		}
	}

	protected void setEmptyTip() {
		if (TextUtils.isEmpty(emptyTip)) {
			emptyTip = getResources().getString(R.string.no_data);
		}
		rootBinding.setText(emptyTip);
	}

	protected void retryLoadData() {
		loadData();
	}

	/**
	 * Same as showLoadingView but takes a string resource id.
	 */
	public void showLoadingView2(int resId) {
        LoadingDialogUtil.showLoading(activity, resId);
	}


    @Override
    public void showLoadingView(String message) {
        LoadingDialogUtil.showLoading(activity, message);
    }

    @Override
    public void showErrorView() {
        closeLoadingView();
        dataLoaded = false;
        rootBinding.viewEmptyContent.rootLayout.setVisibility(View.GONE);
        rootBinding.viewNetworkError.rootLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyView() {
        closeLoadingView();
        rootBinding.viewEmptyContent.rootLayout.setVisibility(View.VISIBLE);
        rootBinding.viewNetworkError.rootLayout.setVisibility(View.GONE);
    }

    @Override
    public void showContentView() {
        closeLoadingView();
        rootBinding.viewEmptyContent.rootLayout.setVisibility(View.GONE);
        rootBinding.viewNetworkError.rootLayout.setVisibility(View.GONE);
        rootBinding.rlContainer.setVisibility(View.VISIBLE);
    }

    @Override
	public void closeLoadingView() {
        LoadingDialogUtil.hideLoading();
	}

	@Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
    }
}
