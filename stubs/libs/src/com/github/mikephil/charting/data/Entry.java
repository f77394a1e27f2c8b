/*
 * Stands in for MPAndroidChart's Entry (com.github.mikephil.charting.data), which can't be had here:
 * one value of a chart at position x, with the object it was made from.
 */
package com.github.mikephil.charting.data;

public class Entry {

    private final float x;
    private final float y;
    private final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
