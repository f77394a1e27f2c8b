/*
 * Stands in for MPAndroidChart's PieData (com.github.mikephil.charting.data), which can't be had
 * here: the one set of slices a PieChart shows.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(new ArrayList<>(Collections.singletonList(dataSet)));
    }
}
