/*
 * Enables the button only while every bound text view passes the check chosen for it, and swaps
 * the background between the enabled and disabled drawables to match. bindInput records each view
 * with its mode in a map, attaches a watcher that re-checks on every edit, and checks once
 * straight away. isInputValid walks the map and stops at the first failing view. With nothing
 * bound it returns true. The two drawables come from layout attributes, and either one falls back
 * to the background already set when its attribute is absent.
 */
package com.zaltano.framework.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zaltano.acc369common.R;
import com.zaltano.framework.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 输入框达到某条件时才可用的button
 */

public class ConditionButton extends AppCompatButton {
    //匹配的输入框
    private Map<TextView, MODE> modes = new HashMap<>();

    /**
     * Selects which validator isInputValid applies to a bound view.
     */
    public enum MODE {
        NAME,
        PASSWORD,
        NOT_EMPTY,
        PHONE
    }

    private Drawable enableDrawable, disableDrawable;
    /**
     * NAME and PASSWORD both pass any text that is non-blank after trimming, so a field of only
     * spaces fails.
     */
    private ConditionValidator nameValidator = new ConditionValidator() {
        @Override
        public Boolean validate(CharSequence text) {
            return !TextUtils.isEmpty(text.toString().trim()) ? true : false;
        }
    };
    private ConditionValidator passwordValidator = new ConditionValidator() {
        @Override
        public Boolean validate(CharSequence text) {
            return !TextUtils.isEmpty(text.toString().trim()) ? true : false;
        }
    };
    /**
     * Trims first, then needs non-empty text that StringUtils.isPhoneNumber accepts; the number
     * format itself is decided there.
     */
    private ConditionValidator phoneValidator = new ConditionValidator() {
        @Override
        public Boolean validate(CharSequence text) {
            String content = text.toString().trim();
            return !TextUtils.isEmpty(content) && StringUtils.isPhoneNumber(content);
        }
    };
    /**
     * Does not trim, so a field holding only spaces passes here but fails NAME or PASSWORD.
     */
    private ConditionValidator notEmptyValidator = new ConditionValidator() {
        @Override
        public Boolean validate(CharSequence text) {
            return !TextUtils.isEmpty(text) ? true : false;
        }
    };

    public ConditionButton(Context context) {
        this(context, null);
    }

    public ConditionButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }


    public ConditionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super so getBackground already returns the background applied from the style.
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // A button built in code without attributes keeps both drawables null.
        if (attrs == null) return;
        Context context = getContext();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ConditionButton);
        if (array != null) {
            enableDrawable = array.getDrawable(R.styleable.ConditionButton_enableDraw);
            disableDrawable = array.getDrawable(R.styleable.ConditionButton_unableDraw);
            array.recycle();
        }
        // A missing attribute falls back to the style's background, so that state keeps the normal
        // look.
        if (enableDrawable == null) {
            enableDrawable = getBackground();
        }
        if (disableDrawable == null) {
            disableDrawable = getBackground();
        }
    }

    public void bindInput(@Nullable TextView et, @Nullable MODE m) {
        // Keyed by view: binding the same view again replaces its mode but attaches a second
        // watcher.
        modes.put(et, m);
        et.addTextChangedListener(new InputWatcher());
        // Evaluates at once so text already in the field sets the initial state.
        updateState();
    }

    private class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit re-checks all bound views, not only the one that changed.
            updateState();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Background and enabled flag always change together, so the look matches whether the button
     * responds.
     */
    private void updateState() {
        if (isInputValid()) {
            setBackgroundDrawable(enableDrawable);
            setEnabled(true);
        } else {
            setBackgroundDrawable(disableDrawable);
            setEnabled(false);
        }
    }

    private boolean isInputValid() {
        boolean ret = true;
        // HashMap order is unspecified, but the result does not depend on it because any single
        // failure makes it false.
        for (Map.Entry<TextView, MODE> entry : modes.entrySet()) {
            TextView v = entry.getKey();
            MODE mode = entry.getValue();
            String edit = v.getText().toString();
            switch (mode) {
                case NAME:
                    ret = nameValidator.validate(edit);
                    break;
                case PASSWORD:
                    ret = passwordValidator.validate(edit);
                    break;
                case NOT_EMPTY:
                    ret = notEmptyValidator.validate(edit);
                    break;
                case PHONE:
                    ret = phoneValidator.validate(edit);
                    break;
            }
            // Leaving on the first failure keeps ret false; if all views pass, or none are bound,
            // ret stays true.
            if (!ret) break;
        }
        return ret;
    }

    /**
     * Validators return a boxed Boolean, which isInputValid unboxes into its boolean result.
     */
    public interface ConditionValidator {
        /**
         * 通过验证返回true；
         */
        Boolean validate(CharSequence text);
    }

}
