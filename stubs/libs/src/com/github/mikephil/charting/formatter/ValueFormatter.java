/*
 * Stands in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter), which
 * can't be had here: turns axis values, bar values and stack segments into label text. Subclasses
 * override what they need.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.BarEntry;

import java.util.Locale;

public abstract class ValueFormatter {

    /** Axis labels and the values of single bars and slices: whole numbers as such, others with one decimal. */
    public String getFormattedValue(float value) {
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.getDefault(), "%.1f", value);
    }

    /** The label of one segment of a stacked bar; by default the segment's value. */
    public String getBarStackedLabel(float value, BarEntry stackedEntry) {
        return getFormattedValue(value);
    }
}
