/*
 * Stands in for MPAndroidChart's DataSet (com.github.mikephil.charting.data), which can't be had
 * here: a labelled list of entries with its colours, value-text style and formatter, and the range
 * of its values.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the entries together with their style settings, and works out the x and y range again
 * whenever the entries are set, through calcMinMax, which a subclass can widen for each entry.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
    };

    private List<T> values;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private ValueFormatter valueFormatter;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 10f;
    private Typeface valueTypeface;

    protected float yMin;
    protected float yMax;
    protected float xMin;
    protected float xMax;

    public DataSet(List<T> values, String label) {
        this.values = values != null ? values : new ArrayList<>();
        this.label = label;
        colors.add(Color.rgb(64, 120, 200));
        calcMinMax();
    }

    public List<T> getValues() {
        return values;
    }

    /** Replaces the entries; the range is worked out again. */
    public void setValues(List<T> values) {
        this.values = values != null ? values : new ArrayList<>();
        calcMinMax();
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public List<T> getEntriesForXValue(float xValue) {
        List<T> found = new ArrayList<>();
        for (T e : values) {
            if (e.getX() == xValue) {
                found.add(e);
            }
        }
        return found;
    }

    @Override
    public void calcMinMax() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (T e : values) {
            calcMinMax(e);
        }
    }

    protected void calcMinMax(T e) {
        yMin = Math.min(yMin, e.getY());
        yMax = Math.max(yMax, e.getY());
        xMin = Math.min(xMin, e.getX());
        xMax = Math.max(xMax, e.getX());
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }

    public void setColors(int... colors) {
        this.colors.clear();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    @Override
    public int getColor(int index) {
        // With no colours set, this stub gives Color.GRAY, unlike the library, which takes the
        // index modulo the empty list's size and so throws an ArithmeticException.
        return colors.isEmpty() ? Color.GRAY : colors.get(index % colors.size());
    }

    @Override
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return valueFormatter != null ? valueFormatter : DEFAULT_FORMATTER;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    @Override
    public Typeface getValueTypeface() {
        return valueTypeface;
    }
}
