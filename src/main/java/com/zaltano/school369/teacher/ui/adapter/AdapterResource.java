/*
 * Pager adapter that builds each page's fragment from a PageInfo holding a fragment class name, a
 * tab title and an argument Bundle. getItem instantiates the class by name with the application
 * context, and getPageTitle returns the stored title.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.MyApplication;

import java.util.List;

public class AdapterResource extends FragmentStatePagerAdapter {
    private List<PageInfo> pages;

    public AdapterResource(FragmentManager fm, List<PageInfo> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on every call, with the page's Bundle as its arguments, so the
        // class name must name a Fragment subclass.
        return Fragment.instantiate(MyApplication.getInstance(), pages.get(position).fragmentClassName, pages.get(position).arguments);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, but getItem and getPageTitle read the list directly
        // and need it non-null.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }

    public static class PageInfo {
        String fragmentClassName;
        String title;
        Bundle arguments;

        public PageInfo(String fragmentClassName, String title, Bundle arguments) {
            this.fragmentClassName = fragmentClassName;
            this.title = title;
            this.arguments = arguments;
        }
    }
}
