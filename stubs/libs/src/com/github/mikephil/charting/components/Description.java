/*
 * Stands in for MPAndroidChart's Description (com.github.mikephil.charting.components), which can't
 * be had here: a line of text drawn in a chart's bottom right corner.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
