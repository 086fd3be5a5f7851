// Stand-in for MPAndroidChart (com.github.mikephil.charting): the X axis of a chart.
package com.github.mikephil.charting.components;

/**
 * The X axis; this stand-in always draws it below the data (left of it in horizontal charts).
 */
public class XAxis extends AxisBase {

    /**
     * Where the X axis labels go.
     */
    public enum XAxisPosition {
        /**
         * MPAndroidChart's default is TOP, but labels here always go below.
         */
        BOTTOM
    }

    /**
     * Labels are always drawn below the data here, so the position is not kept.
     */
    public void setPosition(XAxisPosition position) {
    }

    /**
     * Labels are centred on their values here and may reach past the chart's edges.
     */
    public void setAvoidFirstLastClipping(boolean enabled) {
    }
}
