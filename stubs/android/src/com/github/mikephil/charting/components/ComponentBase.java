// Stand-in for MPAndroidChart (com.github.mikephil.charting): base of axes, legend and description.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * A part of a chart that can be switched off and has a text size and colour.
 */
public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Size in dp.
     */
    public void setTextSize(float size) {
        // Any size is kept here, while MPAndroidChart clamps it to between 6 and 24 dp.
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
