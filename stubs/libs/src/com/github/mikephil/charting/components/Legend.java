/*
 * Stands in for MPAndroidChart's Legend (com.github.mikephil.charting.components), which can't be
 * had here: the row of data-set colours and labels under a chart.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
