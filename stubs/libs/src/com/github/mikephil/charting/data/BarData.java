/*
 * Stands in for MPAndroidChart's BarData (com.github.mikephil.charting.data), which can't be had
 * here: the bar sets of a BarChart and the width of a bar in x units.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {

    private float barWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    /** In x units: 1 fills the space between two entries one x apart. */
    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
