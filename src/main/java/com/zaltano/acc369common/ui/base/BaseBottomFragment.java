/*
 * Fragment base that keeps its host Activity in the activity field, which stays null until a
 * subclass calls bindActivity.
 */
package com.zaltano.acc369common.ui.base;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * 底部的Fragment的基类
 */

public abstract class BaseBottomFragment extends Fragment {

    private static final String TAG = "BaseBottomFragment";
    protected Activity activity;

    protected void bindActivity(){
        activity = getActivity();
    }
}
