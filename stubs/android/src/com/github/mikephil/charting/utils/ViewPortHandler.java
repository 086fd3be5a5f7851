// Stand-in for MPAndroidChart (com.github.mikephil.charting): the chart's drawing area.
package com.github.mikephil.charting.utils;

/**
 * Describes a chart's drawing area; value formatters receive the chart's instance.
 */
public class ViewPortHandler {
}
