/*
 * Shows the PDF at the base class's filePath in a PdfWebView under a toolbar whose back button,
 * title and hidden right side are set in initView. The loading view is shown when the page starts
 * and closed when it ends.
 */
package com.zaltano.acc369common.ui.previewFile;

import app.databinding.ToolbarBinding;
import app.databinding.WebViewFileBinding;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.ui.bar.ToolBarTop;
import com.zaltano.acc369common.ui.base.YsWebViewFileActivity;
import com.zaltano.framework.view.webview.PdfWebView;
import com.zaltano.framework.view.webview.WebViewCallback;

import java.io.File;

public class PreviewPdfActivity extends YsWebViewFileActivity<WebViewFileBinding> {


    private ToolBarTop toolBar;

    @Override
    protected int getTopbarViewId() {
        return R.layout.view_toolbar;
    }

    @Override
    protected void initView() {

        toolBar = ((ToolbarBinding) getTopbarViewBinding()).toolBar;
        PdfWebView webView = (PdfWebView) findViewById(R.id.wv_content);
        // File.getAbsolutePath resolves a relative filePath against the process's working
        // directory before the viewer gets it.
        webView.loadPdf(new File(filePath).getAbsolutePath(), new WebViewCallback() {
            @Override
            public void onPageStart() {
                showLoadingView(R.string.loading);
            }

            @Override
            public void onPageEnd() {
                closeLoadingView();
            }
        });
        toolBar.setLeftBack(mActivity);
        toolBar.setTitle(title);
        toolBar.hideRightContainer();

        showContentView();
    }

    @Override
    protected void loadData() {

    }
}
