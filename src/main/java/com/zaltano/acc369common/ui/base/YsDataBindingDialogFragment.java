/*
 * Dialog counterpart of the base_view wrapper: createDialog inflates base_view with no parent,
 * puts the content layout into rlContainer and an optional top bar into flTitle, and builds a
 * Dialog with its own style. The steps run in a fixed order: dialog creation, setOrientation hook,
 * content with full-width layout params, retry click, empty tip, gravity, initView, cancel flags,
 * then show. loadData runs only through retryLoadData, and the LoadingView state methods are empty
 * here, so only the loading dialog responds.
 */
package com.zaltano.acc369common.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.databinding.BaseViewBinding;
import app.util.LoadingDialogUtil;

import com.zaltano.acc369common.R;

public abstract class YsDataBindingDialogFragment<VDB extends ViewDataBinding> extends DialogFragment implements LoadingView {
	protected abstract int getContentViewId();
	
	private BaseViewBinding mBaseViewBinding;
	private VDB mContentViewBinding;
	private ViewDataBinding mTopbarViewBinding;

	protected Activity mActivity;

	protected String mEmptyTip;
    protected boolean mHasTopbar = true;
    
    /**
     * Applied to the window only when greater than 0, so the default -1 leaves the window's
     * gravity unchanged.
     */
    public int gravity = -1;

    protected Dialog mDialog;

    protected abstract void initView(View rootView);

	protected abstract void loadData();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog(savedInstanceState);
    }

    public Dialog createDialog(Bundle savedInstanceState) {
        mActivity = getActivity();
        // Needs getActivity to be non-null, so the fragment must be attached when the dialog is
        // built.
        LayoutInflater inflater = mActivity.getLayoutInflater();

        mBaseViewBinding = DataBindingUtil.inflate(inflater, R.layout.base_view, null, false);
        mContentViewBinding = DataBindingUtil.inflate(inflater, getContentViewId(), mBaseViewBinding.rlContainer, true);
        if(getTopbarViewId() > 0 && mHasTopbar) {
            mTopbarViewBinding = DataBindingUtil.inflate(inflater, getTopbarViewId(), mBaseViewBinding.flTitle, true);
        }
        View rootView = mBaseViewBinding.getRoot();

        mDialog = new Dialog(mActivity, getDialogStyle());
        // Hook runs after the Dialog exists and before its content is set, so overrides can adjust
        // mDialog.
        setOrientation();

        mDialog.setContentView(rootView, getDialogLayoutParams());
        mBaseViewBinding.viewNetworkError.rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                retryLoadData();
            }
        });
        setEmptyTip();
        setGravity();
        initView(rootView);
        mDialog.setCanceledOnTouchOutside(true);
        // mCancelable is applied to both the Dialog and the fragment, after outside-touch
        // cancelling has been switched on.
        mDialog.setCancelable(mCancelable);
        setCancelable(mCancelable);
        mDialog.show();
        return mDialog;
    }

    /**
     * A field initializer, so it is already true when onCreateDialog runs; subclasses can change
     * it before the dialog is built.
     */
    protected boolean mCancelable = true;

    private void setGravity() {
        if (gravity > 0) {
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setGravity(gravity);
            }
        }
    }

    /**
     * 用以获取contentView依附的viewbinding对象
     */
    public VDB getContentViewBinding() {
        return mContentViewBinding;
    }

    /**
     * 用以获取contentView的rootview, 对于某些较复杂的自定义控件
     * 不适合用findViewById()方法来查找控件, 应当仅当调用此方法返回contentView的rootview,
     * 再使用此rootview去查找所需ui控件
     */
    public View getRootView(){
        // Returns the content layout's root, not base_view's root, which is what initView
        // receives.
        return mContentViewBinding.getRoot();
    }

	public int getDialogStyle() {
		return R.style.Theme_dialog;
	}

	public void setOrientation(){
	}

	/**
	 * Width is the full display width in pixels and height wraps content; on a display 1080 px
	 * wide the content gets 1080 by WRAP_CONTENT.
	 */
	public ViewGroup.LayoutParams getDialogLayoutParams() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return new ViewGroup.LayoutParams(displayMetrics.widthPixels,
                ViewGroup.LayoutParams.WRAP_CONTENT);
	}

    /**
     * 0 means no top bar; override with a layout id to add one.
     */
    protected int getTopbarViewId() {
        return 0;
    }

	protected void retryLoadData() {
		loadData();
	}

	protected void setEmptyTip() {
		if (TextUtils.isEmpty(mEmptyTip)) {
			mEmptyTip = getResources().getString(R.string.no_data);
		}
        mBaseViewBinding.setText(mEmptyTip);
	}

	public void showLoadingView(int resId) {
        LoadingDialogUtil.showLoading(mActivity, resId);
	}


    @Override
    public void showLoadingView(String message) {
        LoadingDialogUtil.showLoading(mActivity, message);
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showContentView() {

    }

    @Override
	public void closeLoadingView() {
        LoadingDialogUtil.hideLoading();
	}

}
