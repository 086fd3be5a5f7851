// Stand-in for MPAndroidChart (com.github.mikephil.charting): a Y (value) axis of a chart.
package com.github.mikephil.charting.components;

/**
 * A value axis; a chart has one on the left and one on the right.
 */
public class YAxis extends AxisBase {

    /**
     * Where the Y axis labels go.
     */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    /**
     * Labels are always drawn outside the data area here, so the position is not kept.
     */
    public void setPosition(YAxisLabelPosition position) {
    }

    /**
     * Space above the highest value, in percent of the range, when no maximum is set. This
     * stand-in always leaves 10 percent, so the value is not kept.
     */
    public void setSpaceTop(float percent) {
    }

    /**
     * True fixes the axis minimum at 0; false lets the data set it again.
     */
    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) {
            setAxisMinimum(0f);
        } else {
            resetAxisMinimum();
        }
    }
}
