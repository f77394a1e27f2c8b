/*
 * Stands in for MPAndroidChart's BarDataSet (com.github.mikephil.charting.data), which can't be had
 * here: a set of bars; a stacked bar spans from the sum of its negative segments to the sum of its
 * positive ones.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private float barBorderWidth;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    @Override
    protected void calcMinMax(BarEntry e) {
        if (!e.isStacked()) {
            super.calcMinMax(e);
            return;
        }
        yMin = Math.min(yMin, -e.getNegativeSum());
        yMax = Math.max(yMax, e.getPositiveSum());
        xMin = Math.min(xMin, e.getX());
        xMax = Math.max(xMax, e.getX());
    }

    /** In dp; 0 draws no border. */
    public void setBarBorderWidth(float width) {
        barBorderWidth = width;
    }

    @Override
    public float getBarBorderWidth() {
        return barBorderWidth;
    }
}
