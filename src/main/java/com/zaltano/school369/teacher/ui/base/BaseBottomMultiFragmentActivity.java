/*
 * Supplies a base for tabbed activities. Its tab host comes from the binding of the bottom-tab
 * content layout, and each tab indicator is built from the inherited title and icon arrays. It
 * also sets up a menu-style top bar with a back button and the inherited title. The superclass
 * drives tab creation through these overridden factory methods.
 */
package com.zaltano.school369.teacher.ui.base;

import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltano.acc369common.ui.base.BaseMultiFragmentActivity;
import com.zaltano.school369.teacher.R;

import databinding2.BottomTabFragmentBinding;

import ui.TitleBarHelper;

public abstract class BaseBottomMultiFragmentActivity extends BaseMultiFragmentActivity<BottomTabFragmentBinding> {
    private static final String TAG = "BottomMultiFragmentActivity";

    @Override
    protected void loadData() {
        //subclass implements if need
    }

    @Override
    protected void initView() {
        super.initView();
        showContentView();
        TitleBarHelper.setBackButton(this);
        TitleBarHelper.setMenuTitle(this, title);
    }

    @Override
    protected FragmentTabHost createTabHost() {
        return getContentViewBinding().tabHost;
    }

    @Override
    protected View createTabIndicator(int position) {
        // The view is inflated with no parent view. Because position indexes both tabTitles and
        // tabIcons, both arrays need an entry for every tab; three tabs, for example, need indices
        // 0 to 2 in each.
        View tabView = LayoutInflater.from(this).inflate(R.layout.view_tab_item, null);
        TextView textView = (TextView) tabView.findViewById(R.id.tv_tab_item);
        ImageView imageView = (ImageView) tabView.findViewById(R.id.iv_tab_item);
        textView.setText(tabTitles[position]);
        imageView.setImageResource(tabIcons[position]);

        return tabView;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bottom_tab_fragment;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }
}
