/*
 * Concrete web page screen that uses view_toolbar as its top bar and the binding's webView as the
 * page view.
 */
package com.zaltano.acc369common.ui.base;

import app.databinding.ToolbarBinding;
import app.databinding.WebViewBinding;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.ui.bar.ToolBarTop;
import com.zaltano.framework.view.customview.ProgressWebView;

public class YsWebViewActivity extends YsAbstractWebViewActivity<WebViewBinding> {

	protected ToolBarTop toolBar;

	@Override
	protected int getTopbarViewId() {
		return R.layout.view_toolbar;
	}

	@Override
	protected void initView() {
		// Super runs first so the page is already loading; the top-bar binding is then cast to
		// ToolbarBinding, which holds because getTopbarViewId returns view_toolbar, and the back
		// button and intent title are set.
		super.initView();
		toolBar = ((ToolbarBinding) getTopbarViewBinding()).toolBar;
		toolBar.setLeftBack(mActivity);
		toolBar.setTitle(title);
	}

	@Override
	public ProgressWebView getWebView() {
		return getContentViewBinding().webView;
	}

	/**
	 * Empty because the page is loaded from initView.
	 */
	@Override
	protected void loadData() {
	}
}
