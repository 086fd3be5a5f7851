// Stand-in for MPAndroidChart (com.github.mikephil.charting): one value of a data set.
package com.github.mikephil.charting.data;

/**
 * One point of a chart: an x and a y value, with an optional object carried along.
 */
public class Entry {
    private float x;
    private float y;
    private Object data;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
