// Stand-in for MPAndroidChart (com.github.mikephil.charting): the description text of a chart.
package com.github.mikephil.charting.components;

/**
 * The chart's description; this stand-in keeps only whether it is enabled and draws no text.
 */
public class Description extends ComponentBase {
}
