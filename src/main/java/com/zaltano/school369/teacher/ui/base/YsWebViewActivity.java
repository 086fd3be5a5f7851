/*
 * Web page activity built on the shared web-view base. Its menu top bar has a left icon that acts
 * as back, shows the inherited title and hides the right side.
 */
package com.zaltano.school369.teacher.ui.base;

import android.view.View;

import app.databinding.WebViewBinding;

import com.zaltano.acc369common.ui.base.YsAbstractWebViewActivity;
import com.zaltano.framework.view.customview.ProgressWebView;
import com.zaltano.school369.teacher.R;

import ui.TitleBarHelper;

public class YsWebViewActivity extends YsAbstractWebViewActivity<WebViewBinding> {


	@Override
	protected int getTopbarViewId() {
		return R.layout.topbar_menu;
	}

	@Override
	protected void initView() {
		super.initView();
		TitleBarHelper.setLeftIconResource(mActivity, R.drawable.selector_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		TitleBarHelper.setMenuTitle(this, title);
		TitleBarHelper.hideRight(this);
	}

	@Override
	protected void loadData() {
	}

	@Override
	public ProgressWebView getWebView() {

		// Hands the base class the progress web view from this activity's binding.
		return getContentViewBinding().webView;
	}
}
