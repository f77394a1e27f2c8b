/*
 * Stands in for MPAndroidChart's XAxis (com.github.mikephil.charting.components), which can't be
 * had here: the axis along a bar chart's entries, above or below the bars.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
