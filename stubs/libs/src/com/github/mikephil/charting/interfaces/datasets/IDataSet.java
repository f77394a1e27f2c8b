/*
 * Stands in for MPAndroidChart's IDataSet (com.github.mikephil.charting.interfaces.datasets), which
 * can't be had here: what the charts read from a set of entries.
 */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public interface IDataSet<T extends Entry> {

    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    /** Every entry whose x equals xValue, in set order. */
    List<T> getEntriesForXValue(float xValue);

    void calcMinMax();

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    /** The colour for the entry or stack segment at index; the colours repeat when there are fewer. */
    int getColor(int index);

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();

    ValueFormatter getValueFormatter();

    int getValueTextColor();

    float getValueTextSize();

    Typeface getValueTypeface();
}
