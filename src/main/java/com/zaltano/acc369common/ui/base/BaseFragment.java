/*
 * Fragment base that inflates getContentViewId() and then runs the subclass setup hooks in a fixed
 * order: initParams, initView, setViewInfo, setData. The Activity stored at attach time in
 * mActivity is available to all of them.
 */
package com.zaltano.acc369common.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment的基类
 */

public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected View mRootView;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Uses the Activity-typed onAttach, so mActivity is set only if this overload is called
        // during attach.
        mActivity = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getContentViewId(), container, false);
        // Runs after inflation, and each hook can rely on the steps before it. For example,
        // initView can use values from initParams, and setData runs once the views are set up.
        initParams();
        initView(mRootView);
        setViewInfo(mRootView);
        setData();
        return mRootView;
    }


    protected abstract int getContentViewId();
    protected abstract void initParams();
    protected abstract void initView(View rootView);
    protected abstract void setViewInfo(View rootView);
    protected abstract void setData();
    public void onBadLineView(){
    }

}
