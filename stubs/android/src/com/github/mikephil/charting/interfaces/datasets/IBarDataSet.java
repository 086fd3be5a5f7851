// Stand-in for MPAndroidChart (com.github.mikephil.charting): a data set of bars.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/**
 * A data set drawn as bars.
 */
public interface IBarDataSet extends IDataSet<BarEntry> {
}
