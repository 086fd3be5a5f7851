/*
 * Supplies a base for tabbed activities whose tab host comes from the binding of the top-tab
 * content layout. Each indicator is built from the inherited tab title and icon arrays, and the
 * activity uses a menu-style top bar. The content view is shown right after the superclass view
 * setup.
 */
package com.zaltano.school369.teacher.ui.base;

import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltano.acc369common.ui.base.BaseMultiFragmentActivity;
import com.zaltano.school369.teacher.R;

import databinding2.ActivityTabFragmentBinding;

public abstract class BaseTopMultiFragmentActivity extends BaseMultiFragmentActivity<ActivityTabFragmentBinding> {


    @Override
    protected void loadData() {
        //subclass implements if need
    }

    @Override
    protected FragmentTabHost createTabHost() {
        return getContentViewBinding().tabHost;
    }

    @Override
    protected void initView() {
        super.initView();
        showContentView();
    }

    @Override
    protected View createTabIndicator(int position) {
        // position indexes both tabTitles and tabIcons, so both need an entry for every tab, for
        // instance indices 0 to 2 for three tabs.
        View tabView = LayoutInflater.from(this).inflate(R.layout.view_top_tab_item, null);
        TextView textView = (TextView) tabView.findViewById(R.id.tv_tab_item);
        ImageView imageView = (ImageView) tabView.findViewById(R.id.iv_tab_item);
        textView.setText(tabTitles[position]);
        imageView.setImageResource(tabIcons[position]);

        return tabView;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tab_fragment;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }
}
