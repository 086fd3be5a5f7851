/*
 * Gives every subclass page statistics with no code of its own: the page starts after
 * super.onResume and ends after super.onPause, named after the runtime class.
 */
package com.zaltano.acc369common.open.umeng;

import android.support.v4.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;

/**
 * Base of the app's screens: reports each screen to Umeng analytics as a page, named after the
 * activity class, from onResume to onPause.
 */
public abstract class UmengAnalyseActivity extends FragmentActivity {

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }
}
