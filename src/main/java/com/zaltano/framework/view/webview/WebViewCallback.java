/*
 * Listener a web view calls around loading its page.
 */
package com.zaltano.framework.view.webview;

/**
 * Told when a web view starts and finishes showing its page.
 */
public interface WebViewCallback {

    void onPageStart();

    void onPageEnd();
}
