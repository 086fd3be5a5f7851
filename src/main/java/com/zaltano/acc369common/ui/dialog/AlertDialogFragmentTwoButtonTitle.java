/*
 * Two-action dialog with an optional title, an optional background and three text views. setData
 * stores the values and the ConfirmListener. initView maps the views from the binding and calls
 * bindViews to fill them, so setData must come first. Taps on tv_left and tv_right go to clickLeft
 * and clickRight.
 */
package com.zaltano.acc369common.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.databinding.DialogTwoButtonBinding;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.ui.base.DialogUtil;
import com.zaltano.acc369common.ui.base.YsDataBindingDialogFragment;

/**
 * 显示两个按钮弹窗
 * 自定义风格弹窗  继承 YsDataBindingDialogFragment
 */
public class AlertDialogFragmentTwoButtonTitle extends YsDataBindingDialogFragment<DialogTwoButtonBinding> {
    protected DialogUtil.ConfirmListener listener;
    /**
     * Values of 0 or below keep the layout's own background.
     */
    protected int backgroundRes;
    protected LinearLayout container;
    protected TextView titleView;
    protected String titleText;

    protected TextView leftView;
    protected String leftText;

    protected TextView rightView;
    protected String rightText;

    protected TextView bottomView;
    protected String bottomText;

    public static AlertDialogFragmentTwoButtonTitle newInstance() {
        return new AlertDialogFragmentTwoButtonTitle();
    }

    /**
     * 配置弹窗数据
     */
    public void setData(int backgroundRes,String titleText, String leftText, String rightText,String bottomText, DialogUtil.ConfirmListener listener) {
        this.backgroundRes = backgroundRes;
        this.titleText = titleText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.bottomText = bottomText;
        this.listener = listener;
    }

    /**
     * 布局文件
     */
    @Override
    protected int getContentViewId() {
        return R.layout.dialog_two_button;
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView(View contentView) {
        container = getContentViewBinding().rootLayout;
        titleView = getContentViewBinding().titleText;
        // leftText goes to the binding's contentText, rightText to firstButton and bottomText to
        // secondButton.
        leftView = getContentViewBinding().contentText;
        rightView = getContentViewBinding().firstButton;
        bottomView = getContentViewBinding().secondButton;
        getContentViewBinding().setListener(clickListener);
        bindViews();
    }

    /**
     * 请求数据
     */
    @Override
    protected void loadData() {

    }

    private void bindViews() {
        // Resource ids are positive, so 0 stands for no background.
        if (backgroundRes > 0) {
            container.setBackgroundResource(backgroundRes);
        }

        // A null or empty title hides the view with GONE, so it takes up no space.
        if (TextUtils.isEmpty(titleText)){
            titleView.setVisibility(View.GONE);
        }else {
            titleView.setText(titleText);
            titleView.setVisibility(View.VISIBLE);
        }
        leftView.setText(leftText);
        rightView.setText(rightText);
        bottomView.setText(bottomText);
    }

    /**
     * 按钮监听
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Only these two ids are dispatched. listener must be set through setData before
            // either view is tapped.
            if (id == R.id.tv_left) {
                listener.clickLeft(mDialog);

            } else if (id == R.id.tv_right) {
                listener.clickRight(mDialog);
            }
        }

    };

}
