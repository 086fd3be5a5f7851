/*
 * Confirm dialog with a message and two buttons, three quarters of the screen wide. setData stores
 * the texts, the cancelable flag and both listeners. initView then binds the views and writes the
 * texts, so setData must come first. A button tap is routed by view id to the ConfirmListener, and
 * every dismissal is reported to the CancelListener.
 */
package com.zaltano.acc369common.ui.dialog;

import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.databinding.DialogTipBoxTwoButtonBinding;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.ui.base.DialogUtil;
import com.zaltano.acc369common.ui.base.YsDataBindingDialogFragment;

/**
 * 显示两个按钮弹窗
 * 自定义风格弹窗  继承 YsDataBindingDialogFragment
 */
public class AlertDialogFragmentTwoButton extends YsDataBindingDialogFragment<DialogTipBoxTwoButtonBinding> {
    protected DialogUtil.ConfirmListener listener;
    protected DialogUtil.CancelListener dismissListener;

    protected CharSequence titleText;
    protected TextView titleView;
    protected String leftText;
    protected Button leftButton;
    protected String rightText;
    protected Button rightButton;

    public static AlertDialogFragmentTwoButton newInstance() {
        return new AlertDialogFragmentTwoButton();
    }

    /**
     * 配置弹窗数据
     */
    public void setData(CharSequence titleText, String leftText, String rightText, boolean isCancelable, DialogUtil.ConfirmListener listener, DialogUtil.CancelListener dismissListener) {

        this.titleText = titleText;
        this.leftText = leftText;
        this.rightText = rightText;
        // The flag goes into the base class field mCancelable, not into a field of this class.
        this.mCancelable = isCancelable;
        this.listener = listener;
        this.dismissListener = dismissListener;
    }

    /**
     * 布局文件
     */
    @Override
    protected int getContentViewId() {
        return R.layout.dialog_tip_box_two_button;
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView(View contentView) {
        // The title text is shown in the binding's contentText view.
        titleView = getContentViewBinding().contentText;
        leftButton = getContentViewBinding().firstButton;
        rightButton = getContentViewBinding().secondButton;

        getContentViewBinding().setListener(clickListener);

        // fillTexts runs only here, so calling setData after the views are built does not update
        // them.
        fillTexts();
    }

    /**
     * 请求数据
     */
    @Override
    protected void loadData() {

    }

    private void fillTexts() {
        titleView.setText(titleText);
        leftButton.setText(leftText);
        rightButton.setText(rightText);
    }

    /**
     * This fires on every dismissal, not only on cancel, and runs after the base class has handled
     * it.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onClick(mDialog);
        }
    }


    /**
     * 按钮监听
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // listener must be set through setData before either button is tapped.
            if (id == R.id.btn_left) {
                listener.clickLeft(mDialog);

            } else if (id == R.id.btn_right) {
                listener.clickRight(mDialog);
            }
        }

    };

    // 弹窗的宽高
    @Override
    public ViewGroup.LayoutParams getDialogLayoutParams() {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Example: a 1080 px wide screen gives 1080 * 3 / 4 = 810 px. Multiplying before dividing
        // keeps integer precision: 1081 gives 3243 / 4 = 810, where 1081 / 4 * 3 would give 810
        // only by luck of rounding.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dm.widthPixels * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        return params;
    }

}
