/*
 * Activity base that fills a FragmentTabHost with one tab per fragment class returned by the
 * subclass. initParams reads the fragment classes, tab titles and icons once. initView creates the
 * tab host, attaches it to the support FragmentManager and the standard tabcontent container, then
 * adds each tab with its indicator view and arguments. The arrays are matched by position.
 */
package com.zaltano.acc369common.ui.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TabHost;

import com.zaltano.acc369common.R;

/**
 * 多个Fragment使用Tab容器切换的Activity的基类
 */

public abstract class BaseMultiFragmentActivity<VDB extends ViewDataBinding> extends YsDataBindingActivity<VDB> {

    private static final String TAG = "BaseMultiFragmentActivity";

    protected FragmentTabHost tabHost;
    protected Class[] fragmentClasses;
    protected String[] tabTitles;
    protected int[] tabIcons;
    protected String title;

    @Override
    protected void initParams(Bundle bundle) {
        fragmentClasses = getFragmentClasses();
        tabTitles = getTabTitles();
        tabIcons = getTabIcons();
        title = getIntent().getStringExtra("title");
        mActivity = this;
    }

    @Override
    protected void initView() {

        tabHost = createTabHost();
        // setup must run before any addTab call, because it gives the host its FragmentManager and
        // the container that tab fragments go into.
        tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        tabHost.getTabWidget().setDividerDrawable(getTabDividerColor());

        // The loop runs over fragmentClasses.length and reads tabTitles[i] by the same index. A
        // shorter titles array throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fragmentClasses.length; i++) {
            TabHost.TabSpec spec = tabHost.newTabSpec(tabTitles[i])
                                  .setIndicator(createTabIndicator(i));

            // Each title is used as the tab tag. The fragment for that tab is built from its class
            // with the arguments that getTabArguments returns for the same position.
            tabHost.addTab(spec, fragmentClasses[i], getTabArguments(i));
        }

        // Hides the strip under the tab widget after all tabs are added.
        tabHost.getTabWidget().setStripEnabled(false);
    }

    protected int getTabDividerColor() {
        // The default divider is a transparent colour resource. Subclasses override this to draw a
        // visible divider.
        return R.color.transparent;
    }

    protected abstract Bundle getTabArguments(int position);
    protected abstract FragmentTabHost createTabHost();
    protected abstract View createTabIndicator(int position);
    protected abstract Class[] getFragmentClasses();
    protected abstract String[] getTabTitles();
    protected abstract int[] getTabIcons();
}
