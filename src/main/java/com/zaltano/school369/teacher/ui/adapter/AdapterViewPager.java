/*
 * Pager adapter over a fixed list of ready-made views, where each view is its own page key.
 * instantiateItem adds the view at that position to the pager and returns it, and destroyItem
 * removes the same view again.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class AdapterViewPager extends PagerAdapter {
    private Context context;
    private List<View> views;

    public AdapterViewPager(Context context, List<View> views) {
        this.context = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(views.get(position));
        // Returning the view itself is what lets isViewFromObject match it with a plain identity
        // check.
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }
}
