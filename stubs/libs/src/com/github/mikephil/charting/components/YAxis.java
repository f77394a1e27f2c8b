/*
 * Stands in for MPAndroidChart's YAxis (com.github.mikephil.charting.components), which can't be
 * had here: a value axis on the left or right of a bar chart.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
