// Stand-in for MPAndroidChart (com.github.mikephil.charting): a data set drawn as a line.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

/**
 * A data set drawn as a line through its entries, with a circle on each.
 */
public interface ILineDataSet extends IDataSet<Entry> {

    /**
     * Line width in dp.
     */
    float getLineWidth();

    /**
     * Circle radius in dp.
     */
    float getCircleRadius();

    int getCircleColor();

    boolean isDrawFilledEnabled();

    int getHighLightColor();

    /**
     * Width of the highlight line in dp.
     */
    float getHighlightLineWidth();

    /**
     * The dash of the highlight line, or null for a solid line.
     */
    DashPathEffect getDashPathEffectHighlight();
}
