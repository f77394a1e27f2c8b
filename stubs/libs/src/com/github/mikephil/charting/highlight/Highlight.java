/*
 * Stands in for MPAndroidChart's Highlight (com.github.mikephil.charting.highlight), which can't be
 * had here: which value of a chart is selected, down to the segment of a stacked bar.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;
    private final float y;
    private final int dataSetIndex;
    private final int stackIndex;

    /** stackIndex is the segment of a stacked bar, or -1. */
    public Highlight(float x, float y, int dataSetIndex, int stackIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
        this.stackIndex = stackIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public int getStackIndex() {
        return stackIndex;
    }

    /** Whether both select the same value and segment. */
    public boolean equalTo(Highlight other) {
        return other != null && other.x == x && other.dataSetIndex == dataSetIndex && other.stackIndex == stackIndex;
    }
}
