package com.zaltano.school369.teacher.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * NumberPicker whose row labels come from a PickerFormatter and whose value changes go to a
 * PickerValueChangedListener that receives this picker. Labels are rebuilt whenever the range is
 * set, since a formatter may read state that changed together with the range (the city picker of
 * the address dialog follows the chosen province).
 */
public class MyNumberPicker extends NumberPicker {

    public interface PickerFormatter {
        String format(int value);
    }

    public interface PickerValueChangedListener {
        void onValueChange(MyNumberPicker picker, int oldVal, int newVal);
    }

    private Formatter formatter;

    public MyNumberPicker(Context context) {
        super(context);
    }

    public MyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFormatter(final PickerFormatter pickerFormatter) {
        formatter = new Formatter() {
            @Override
            public String format(int value) {
                return pickerFormatter.format(value);
            }
        };
        super.setFormatter(formatter);
    }

    public void setOnValueChangedListener(final PickerValueChangedListener listener) {
        super.setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChange(MyNumberPicker.this, oldVal, newVal);
            }
        });
    }

    @Override
    public void setMaxValue(int maxValue) {
        super.setMaxValue(maxValue);
        if (formatter != null) {
            // Setting another formatter makes NumberPicker drop the labels it has cached.
            super.setFormatter(null);
            super.setFormatter(formatter);
        }
    }
}
