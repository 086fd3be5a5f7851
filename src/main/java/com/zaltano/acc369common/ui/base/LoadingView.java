/*
 * Screen-state callbacks for loading, error, empty and content display.
 */
package com.zaltano.acc369common.ui.base;

public interface LoadingView {
    void showLoadingView(String message);

    void showErrorView();

    void showEmptyView();

    void showContentView();

    void closeLoadingView();
}
