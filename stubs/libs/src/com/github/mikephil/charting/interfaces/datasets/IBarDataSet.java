/*
 * Stands in for MPAndroidChart's IBarDataSet (com.github.mikephil.charting.interfaces.datasets),
 * which can't be had here: a set of bar entries as BarData and BarChart read it.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {

    float getBarBorderWidth();
}
