// Stand-in for MPAndroidChart (com.github.mikephil.charting): a highlighted value of a chart.
package com.github.mikephil.charting.highlight;

/**
 * Names one highlighted value: its x and y and the data set that holds it.
 */
public class Highlight {
    private float x;
    private float y;
    private int dataSetIndex;
    private int dataIndex = -1;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public void setDataIndex(int dataIndex) {
        this.dataIndex = dataIndex;
    }
}
