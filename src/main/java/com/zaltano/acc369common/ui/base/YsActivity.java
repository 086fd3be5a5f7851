/*
 * Fixes the order in which a screen sets itself up, so a subclass only fills in the steps it
 * needs.
 */
package com.zaltano.acc369common.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.util.LoadingDialogUtil;

import com.zaltano.acc369common.R;

/**
 * Base activity for screens built from a plain layout: onCreate shows the title bar (topbar_menu,
 * which TitleBarHelper fills) above the layout from getContentViewId, then calls initParams, initView, initTitleBar, initData and loadData in order.
 */
public abstract class YsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // View.inflate with a root adds the title bar to the root first, so it sits above the
        // content inflated next.
        View.inflate(this, R.layout.topbar_menu, root);
        View.inflate(this, getContentViewId(), root);
        // The content must be set before initView, or its view lookups would find nothing.
        setContentView(root);
        // Runs first so that the later steps can use the values it reads.
        initParams();
        initView();
        initTitleBar();
        initData();
        // Runs last, so the views and values exist before the requests start.
        loadData();
    }

    protected abstract int getContentViewId();

    /** Reads the intent extras and other start values. */
    protected abstract void initParams();

    /** Finds the views and sets their listeners. */
    protected abstract void initView();

    protected void initTitleBar() {
    }

    /** Fills the views from the values read in initParams. */
    protected void initData() {
    }

    /** Starts the requests that load the screen's data. */
    protected void loadData() {
    }

    /** A request found no network: the loading dialog is closed; subclasses add a retry view. */
    public void onNetworkError() {
        LoadingDialogUtil.hideLoading();
    }
}
