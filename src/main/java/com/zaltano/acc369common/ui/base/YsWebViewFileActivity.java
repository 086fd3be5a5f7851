/*
 * Base for screens that show a file in a PdfWebView from the webview_file layout. initParams reads
 * the "title", "url" and "filePath" extras, and initView only looks up the view; loading the file,
 * loadData and the top-bar id are left to subclasses.
 */
package com.zaltano.acc369common.ui.base;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import app.databinding.WebViewFileBinding;

import com.zaltano.acc369common.R;
import com.zaltano.framework.view.webview.PdfWebView;

public abstract class YsWebViewFileActivity<VDB extends ViewDataBinding> extends YsDataBindingActivity<WebViewFileBinding> {
	protected PdfWebView pdfWebView;

	private static final String TAG = "YsWebViewFileActivity";

	protected String url;
	protected String title;
	protected String filePath;

	@Override
	protected int getContentViewId() {
		return R.layout.webview_file;
	}
	

	@Override
	protected void initParams(Bundle savedInstanceState) {
		mActivity = this;
		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		url = intent.getStringExtra("url");
		filePath = intent.getStringExtra("filePath");
	}



	@Override
	protected void initView() {
		pdfWebView = getContentViewBinding().pdfWebView;
	}

	
}
