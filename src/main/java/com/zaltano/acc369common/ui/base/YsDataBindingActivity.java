/*
 * Base activity that wraps every screen in the shared base_view layout: the subclass's content
 * layout goes into rlContainer, an optional top bar into flTitle, and sibling layouts show the
 * empty and network-error states. onCreate fixes the order subclasses rely on: layout inflation,
 * initParams, empty tip, initView, content state, loadData, then registration with ActivityStack,
 * which onDestroy undoes. The LoadingView methods switch between these states and close the dialog
 * from LoadingDialogUtil.
 */
package com.zaltano.acc369common.ui.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.databinding.BaseViewBinding;
import app.util.ActivityStack;
import app.util.LoadingDialogUtil;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.open.umeng.UmengAnalyseActivity;

public abstract class YsDataBindingActivity<DBinding extends ViewDataBinding> extends UmengAnalyseActivity implements LoadingView {
    private BaseViewBinding mBaseViewBinding;
    private DBinding mContentViewBinding;
    private ViewDataBinding mTopbarViewBinding;
    protected Activity mActivity;
    protected String mEmptyTip;

    /**
     * Read in setContentView, which runs before initParams, so a subclass must set it in a field
     * initializer or before super.onCreate.
     */
    protected boolean mHasTopbar = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Runs first so that initParams and initView can already use the bindings.
        setContentView();
        initParams(savedInstanceState);
        // Runs after initParams, so a tip set there wins over the default string.
        setEmptyTip();
        initView();
        showContentView();
        loadData();
        ActivityStack.getInstance().addMainActivity(this);
    }

    protected abstract void initParams(Bundle savedInstanceState);

    protected abstract int getContentViewId();

    protected abstract void loadData();

    protected abstract void initView();

    public BaseViewBinding getRootViewBinding() {
        return mBaseViewBinding;
    }

    public DBinding getContentViewBinding() {
        return mContentViewBinding;
    }

    public ViewDataBinding getTopbarViewBinding() {
        return mTopbarViewBinding;
    }

    public View getEmptyView() {
        return mBaseViewBinding.viewEmptyContent.rootLayout;
    }

    protected abstract int getTopbarViewId();

    protected void setContentView() {
        mBaseViewBinding = DataBindingUtil.setContentView(this, R.layout.base_view);
        mContentViewBinding = DataBindingUtil.inflate(getLayoutInflater(), getContentViewId(), mBaseViewBinding.rlContainer, true);
        // The top bar is built only for a positive layout id with mHasTopbar true; otherwise
        // getTopbarViewBinding returns null.
        if(getTopbarViewId() > 0 && mHasTopbar) {
            mTopbarViewBinding = DataBindingUtil.inflate(getLayoutInflater(), getTopbarViewId(), mBaseViewBinding.flTitle, true);
        }
        mBaseViewBinding.viewNetworkError.rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the error layout calls loadData again through retryLoadData.
                retryLoadData();
            }
        });
    }


    protected void setEmptyTip() {
        if (TextUtils.isEmpty(mEmptyTip)) {
            mEmptyTip = getResources().getString(R.string.no_data);
        }
        mBaseViewBinding.setText(mEmptyTip);
    }

    protected void retryLoadData() {
        loadData();
    }

    public void showLoadingView(int resId) {
        LoadingDialogUtil.showLoading(this, resId);
    }


    @Override
    public void showLoadingView(String message) {
        LoadingDialogUtil.showLoading(this, message);
    }

    public void showLoadingView(int resId, boolean cancelable) {
        LoadingDialogUtil.showLoading(this, resId, cancelable);
    }

    @Override
    public void showErrorView() {
        closeLoadingView();
        // showErrorView and showEmptyView leave rlContainer's visibility as it is; only
        // showContentView sets it to VISIBLE.
        mBaseViewBinding.viewEmptyContent.rootLayout.setVisibility(View.GONE);
        mBaseViewBinding.viewNetworkError.rootLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyView() {
        closeLoadingView();
        mBaseViewBinding.viewEmptyContent.rootLayout.setVisibility(View.VISIBLE);
        mBaseViewBinding.viewNetworkError.rootLayout.setVisibility(View.GONE);
    }

    @Override
    public void showContentView() {
        closeLoadingView();
        mBaseViewBinding.viewEmptyContent.rootLayout.setVisibility(View.GONE);
        mBaseViewBinding.viewNetworkError.rootLayout.setVisibility(View.GONE);
        mBaseViewBinding.rlContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeLoadingView() {
        LoadingDialogUtil.hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ActivityStack.getInstance().removeMainActivity(this);
    }
}
