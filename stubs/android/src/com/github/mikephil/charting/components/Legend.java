// Stand-in for MPAndroidChart (com.github.mikephil.charting): the legend of a chart.
package com.github.mikephil.charting.components;

/**
 * The chart's legend; this stand-in keeps only whether it is enabled and draws no legend.
 */
public class Legend extends ComponentBase {
}
