// Stand-in for MPAndroidChart (com.github.mikephil.charting): the data sets shown by one chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the data sets of a chart; the value-text setters apply to every data set held.
 */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    private List<T> dataSets;

    public ChartData() {
        dataSets = new ArrayList<T>();
    }

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets != null ? dataSets : new ArrayList<T>();
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /**
     * Charts read the entries when they draw, so nothing is cached here that would need refreshing.
     */
    public void notifyDataChanged() {
    }

    /**
     * Size in dp.
     */
    public void setValueTextSize(float size) {
        for (T set : dataSets) {
            set.setValueTextSize(size);
        }
    }

    public void setValueTextColor(int color) {
        for (T set : dataSets) {
            set.setValueTextColor(color);
        }
    }

    public void setValueFormatter(IValueFormatter formatter) {
        for (T set : dataSets) {
            set.setValueFormatter(formatter);
        }
    }
}
