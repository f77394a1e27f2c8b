/*
 * Stands in for MPAndroidChart's BarEntry (com.github.mikephil.charting.data), which can't be had
 * here: one bar at x, either a single value or a stack of values whose sum is the bar's y.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    private final float[] yVals;
    private final float positiveSum;
    private final float negativeSum;

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
        this.yVals = null;
        this.positiveSum = Math.max(y, 0f);
        this.negativeSum = Math.max(-y, 0f);
    }

    /** A stacked bar: the segments in stack order; a null array is an empty bar. */
    public BarEntry(float x, float[] vals, Object data) {
        super(x, sum(vals), data);
        this.yVals = vals;
        float positive = 0f;
        float negative = 0f;
        if (vals != null) {
            for (float v : vals) {
                if (v >= 0f) {
                    positive += v;
                } else {
                    negative -= v;
                }
            }
        }
        this.positiveSum = positive;
        this.negativeSum = negative;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        if (vals != null) {
            for (float v : vals) {
                sum += v;
            }
        }
        return sum;
    }

    /** The stack segments, or null for a bar of one value. */
    public float[] getYVals() {
        return yVals;
    }

    public boolean isStacked() {
        return yVals != null;
    }

    /** Height of the bar above zero. */
    public float getPositiveSum() {
        return positiveSum;
    }

    /** Depth of the bar below zero, as a positive number. */
    public float getNegativeSum() {
        return negativeSum;
    }
}
