// Stand-in for MPAndroidChart (com.github.mikephil.charting): what charts read from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

/**
 * A list of entries with the colours and value text used to draw them.
 */
public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    /**
     * The colour of the entry at this index; the colours repeat when there are fewer than entries.
     */
    int getColor(int index);

    boolean isDrawValuesEnabled();

    float getValueTextSize();

    void setValueTextSize(float size);

    int getValueTextColor();

    void setValueTextColor(int color);

    /**
     * The formatter for the drawn values, or null for the plain number.
     */
    IValueFormatter getValueFormatter();

    void setValueFormatter(IValueFormatter formatter);
}
