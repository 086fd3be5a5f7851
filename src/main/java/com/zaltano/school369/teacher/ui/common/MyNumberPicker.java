/*
 * Wraps NumberPicker so row texts come from a formatter and value changes report this subclass;
 * labels are rebuilt from the current range whenever the formatter or the maximum is set.
 */
package com.zaltano.school369.teacher.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * NumberPicker whose row labels come from a PickerFormatter and whose value changes go to a
 * PickerValueChangedListener that receives this picker. Labels are rebuilt whenever the range is
 * set, since a formatter may read state that changed together with the range (the city picker of
 * the address dialog follows the chosen province). They are given as displayed values: the
 * picker's own text field keeps only digits, so a Formatter's names would show blank on the
 * chosen row.
 */
public class MyNumberPicker extends NumberPicker {

    public interface PickerFormatter {
        String format(int value);
    }

    public interface PickerValueChangedListener {
        void onValueChange(MyNumberPicker picker, int oldVal, int newVal);
    }

    private PickerFormatter formatter;

    public MyNumberPicker(Context context) {
        super(context);
    }

    public MyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFormatter(PickerFormatter pickerFormatter) {
        formatter = pickerFormatter;
        // Applies at once to the current range; a null formatter leaves any earlier labels in
        // place.
        updateLabels();
    }

    public void setOnValueChangedListener(final PickerValueChangedListener listener) {
        super.setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The wrapper passes this picker instead of the NumberPicker argument, so
                // listeners get the MyNumberPicker type directly.
                listener.onValueChange(MyNumberPicker.this, oldVal, newVal);
            }
        });
    }

    @Override
    public void setMaxValue(int maxValue) {
        // The old labels may be fewer than the new range needs.
        setDisplayedValues(null);
        super.setMaxValue(maxValue);
        // Only setMaxValue and setFormatter rebuild the labels, so callers set the minimum before
        // the maximum.
        updateLabels();
    }

    private void updateLabels() {
        if (formatter == null) {
            return;
        }
        // One label per value: with min 1 and max 12 the array has 12 - 1 + 1 = 12 entries,
        // labels[0] being format(1) and labels[11] format(12).
        String[] labels = new String[getMaxValue() - getMinValue() + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = formatter.format(getMinValue() + i);
        }
        // NumberPicker needs the array to cover the whole range, which the loop above guarantees.
        setDisplayedValues(labels);
    }
}
