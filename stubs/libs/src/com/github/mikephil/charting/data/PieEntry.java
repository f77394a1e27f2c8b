/*
 * Stands in for MPAndroidChart's PieEntry (com.github.mikephil.charting.data), which can't be had
 * here: one slice's value, with the object it was made from.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value, Object data) {
        super(0f, value, data);
    }
}
