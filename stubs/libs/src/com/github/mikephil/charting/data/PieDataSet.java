/*
 * Stands in for MPAndroidChart's PieDataSet (com.github.mikephil.charting.data), which can't be had
 * here: the slices of a pie, and how far a highlighted slice moves out.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    private float selectionShift = 12f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /** In dp: how far a highlighted slice is drawn out from the centre. */
    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public float getSelectionShift() {
        return selectionShift;
    }
}
