/*
 * Base activity that shows a web page in a ProgressWebView supplied by the subclass. initParams
 * reads the "title" and "url" extras, then initView fetches the view, installs a WebViewClient
 * with JavaScript on, and loads the formatted URL. The client keeps http, https and file links
 * inside the view, hands other schemes to the system, and on a main-frame load error hides the
 * view, shows the error layout and sets loadFailed. Subclasses react through onPageStarted2 and
 * onPageLoaded, and the back key walks web history before leaving.
 */
package com.zaltano.acc369common.ui.base;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaltano.acc369common.R;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.StringUtils;
import com.zaltano.framework.view.customview.ProgressWebView;

public abstract class YsAbstractWebViewActivity<VDB extends ViewDataBinding> extends YsDataBindingActivity<VDB> {
    protected ProgressWebView webView ;

    private static final String TAG = "YsAbstractWebViewActivity";

    protected String url;
    protected String title;

    /**
     * Set to true by onReceivedError when a main-frame load fails.
     */
    protected boolean loadFailed = false;

    @Override
    protected int getContentViewId() {
        return R.layout.view_webview;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        mActivity = this;
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
    }



    @Override
    protected void initView() {
        // getWebView must return a non-null view here, because every later step uses webView.
        webView = getWebView();

        initWebViewClient();
        loadPageUrl();
    }

    public abstract ProgressWebView getWebView();


    protected void initWebViewClient() {
        // 启用javascript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && (
                        url.startsWith("http://") ||
                                url.startsWith("https://") ||
                                url.startsWith("file://"))) {
                    view.loadUrl(url);
                } else {
                    try {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        AspLog.log(TAG, "no activity to handle url:" + url);
                    }
                }

                // Always true, because both branches have already handled the URL themselves.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                AspLog.log(TAG, String.format("onReceivedError... + errorCode:%d, description:%s, failingUrl:%s ", errorCode, description, failingUrl));
                super.onReceivedError(view, errorCode, description, failingUrl);
                webView.setVisibility(View.GONE);
                showErrorView();
                loadFailed = true;
            }

            // On API 23 and above this overload is called instead; it forwards only main-frame
            // failures to the older overload, so a failed image or script does not replace the
            // page with the error view.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    this.onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                AspLog.log(TAG, "onPageStarted:" + url);
                super.onPageStarted(view, url, favicon);
                onPageStarted2(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                AspLog.log(TAG, "onPageFinished...");
                super.onPageFinished(view, url);
                onPageLoaded();
            }

        });
    }

    /**
     * Hook for subclasses, called on each page start after logging and the super call.
     */
    protected void onPageStarted2(String url) {
    }

    protected void onPageLoaded() {

    }

    /**
     * A null or empty url skips loading and shows the error view; otherwise the URL passes through
     * StringUtils.formatUrl and the result is kept in url.
     */
    protected void loadPageUrl() {
        if (!TextUtils.isEmpty(url)) {
            url = StringUtils.formatUrl(url);
            webView.loadUrl(url);
        } else {
            showErrorView();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the web view's history and only closes the activity when there
        // is nothing to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

}
