/*
 * EditText with a right-hand icon that switches the password between masked and plain text when
 * tapped. initAttributes loads the two icons from XML attributes or built-in fallbacks and applies
 * the current state. onTouchEvent detects a tap over the icon area and flips the state through
 * setPasswordVisible, which swaps both the input type and the right drawable.
 */
package com.zaltano.framework.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zaltano.acc369common.R;

/**
 * 自定义的输入密码的EditText
 *
 */
public class PasswordEditText extends FilterEmojiEditText {

    /** 输入密码时显示的图标 */
    private Drawable showIcon;
    /** 输入密码时隐藏的图标 */
    private Drawable hideIcon;

    public PasswordEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context) {
        this(context, null);
    }

    @Override
    protected boolean trimsInput() {
        // Answers true to the FilterEmojiEditText hook of this name.
        return true;
    }

    @Override
    protected void initAttributes(AttributeSet attrs) {
        // Called from the three-argument constructor after super. Without attrs, as from the
        // one-argument constructor, both icons stay null, so the right drawable becomes null and
        // the tap toggle never fires.
        super.initAttributes(attrs);
        if (attrs != null) {
            // 从 XML 中获取显示、隐藏密码的图标
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PasswordEditText);
            if (a != null) {
                showIcon = a.getDrawable(R.styleable.PasswordEditText_show);
                hideIcon = a.getDrawable(R.styleable.PasswordEditText_hide);
                a.recycle();
            }
            if (showIcon == null) {
                showIcon = getResources().getDrawable(R.drawable.icon_password_show);
            }
            if (hideIcon == null) {
                hideIcon = getResources().getDrawable(R.drawable.icon_password_hide);
            }
            // setCompoundDrawables draws each drawable at its own bounds, so without these the
            // icons would have no size.
            showIcon.setBounds(0, 0, showIcon.getIntrinsicWidth(), showIcon.getIntrinsicHeight());
            hideIcon.setBounds(0, 0, hideIcon.getIntrinsicWidth(), hideIcon.getIntrinsicHeight());
        }
        // Re-applies the state read from the current input type, which installs the matching icon.
        setPasswordVisible(isPasswordVisible());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area is the band between the text area and the right padding. For example,
            // width 300, total right padding 60 and right padding 10 accept x strictly between 240
            // and 290.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX() < ((getWidth() - getPaddingRight())));
            if (touchable) {
                togglePasswordVisibility();
            }
        }
        // The event still goes to super whether or not the state changed.
        return super.onTouchEvent(event);
    }

    /**
     * 切换密码可见
     */
    private void togglePasswordVisibility() {
        setPasswordVisible(!isPasswordVisible());
    }

    /**
     * 判断密码是否可见
     *
     * @return true 输入内容可见，false 密码输入框隐式的密码
     */
    private boolean isPasswordVisible() {
        return (getInputType() & 0xFFF) == 0x91;
    }

    /**
     * 修改密码可见设置
     *
     * @param visible true 输入内容可见，false 密码输入框隐式的密码
     */
    public void setPasswordVisible(boolean visible) {
        Drawable icon;
        if (visible) {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            icon = showIcon;
        } else {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            icon = hideIcon;
        }
        // The left, top and bottom drawables are kept; only the right one is replaced.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], icon, getCompoundDrawables()[3]);
    }
}
