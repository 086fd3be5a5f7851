/*
 * Base for data-bound popup windows. The two-argument constructor inflates the subclass layout,
 * wraps its root in a full-width, focusable PopupWindow, and then lets the subclass set up its
 * views. show always drops the window below the anchor. showAdjusted measures the content first
 * and moves it above the anchor when it would run past the screen bottom. Subclasses reach the
 * binding and the window through protected fields and getters.
 */
package com.zaltano.acc369common.ui.base;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.zaltano.acc369common.R;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.util.ResourceUtils;

public abstract class BasePopupWindow<VDB extends ViewDataBinding> implements MenuPopupProvider {

    protected Context context;
    protected VDB binding;
    protected PopupWindow popupWindow;
    protected PopupWindow.OnDismissListener onDismissListener;

    /**
     * Creates no binding or window. A subclass must set popupWindow before show or showAdjusted
     * is called.
     */
    public BasePopupWindow() {
    }

    /**
     * The order matters. The binding must exist before initPopupWindow wraps its root, and the window
     * must exist before initView runs. getLayoutId is called during construction, before
     * subclass fields are initialised, so it must not read them.
     */
    public BasePopupWindow(Context context, PopupWindow.OnDismissListener dismissListener) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false);
        // The listener is stored before initPopupWindow because that method registers it on the
        // new window; storing it afterwards would leave the window without one.
        this.onDismissListener = dismissListener;
        initPopupWindow();
        initView(binding.getRoot());
    }

    protected void initPopupWindow() {
        // The binding root becomes the window content, at full width and wrapped height, and the
        // last argument makes the window focusable from the start.
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.YsPopupWindowAnim);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(ResourceUtils.getDrawable(R.color.transparent));
        // This repeats the constructor's size; a subclass can call setSize again later to change
        // it.
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(onDismissListener);
    }

    @Override
    public void show(View anchorView) {
        // 位于anchorView下方
        popupWindow.showAsDropDown(anchorView);
    }

    // 有遮挡则调整至向上显示
    public void showAdjusted(View anchorView) {
        // Only an Activity gives access to the screen height, so any other context falls back to a
        // plain drop-down.
        if(context instanceof Activity) {
            Rect outLocation = new Rect();
            anchorView.getGlobalVisibleRect(outLocation);
            // Measuring with UNSPECIFIED lets the content report its natural height, which the
            // overflow test below needs.
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int popupHeight = popupWindow.getContentView().getMeasuredHeight();
            int bottom = DensityUtil.getScreenHeight(((Activity)context));

            // Example: the anchor spans 1700 to 1800 and the popup is 300 tall on a 1920 screen.
            // 1800 + 300 = 2100 exceeds 1920, so yoff is -(100 + 300) = -400 and the popup spans
            // 1400 to 1700, ending at the anchor's top.
            if (outLocation.bottom + popupHeight > bottom) {
                popupWindow.showAsDropDown(anchorView, 0, -(outLocation.height() + popupHeight));
            } else {
                popupWindow.showAsDropDown(anchorView);
            }
        } else {
            popupWindow.showAsDropDown(anchorView);
        }
    }

    protected void setSize(int w, int h) {
        popupWindow.setWidth(w);
        popupWindow.setHeight(h);
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View contentView);


    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    @Override
    public BaseAdapter getAdapter() {
        // The base popup has no list, so it returns null; a subclass that shows a list overrides
        // this.
        return null;
    }

    public VDB getBinding() {
        return binding;
    }

}
