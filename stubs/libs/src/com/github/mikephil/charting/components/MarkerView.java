/*
 * Stands in for MPAndroidChart's MarkerView (com.github.mikephil.charting.components), which can't
 * be had here: a layout drawn by the chart over the highlighted value. Subclasses fill it in
 * refreshContent and may move it with getOffsetForDrawingAtPoint.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {

    private Chart<?> chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(layoutResource, this);
        measureAndLayout();
    }

    public void setChartView(Chart<?> chart) {
        this.chart = chart;
    }

    public Chart<?> getChartView() {
        return chart;
    }

    /** Where the marker goes relative to the point: centred above it. */
    public MPPointF getOffset() {
        return new MPPointF(-getWidth() / 2f, -getHeight());
    }

    /** getOffset, moved so that the marker stays inside the chart. */
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        if (chart != null) {
            if (posX + offset.x < 0) {
                offset.x = -posX;
            } else if (posX + offset.x + getWidth() > chart.getWidth()) {
                offset.x = chart.getWidth() - posX - getWidth();
            }
            if (posY + offset.y < 0) {
                offset.y = -posY;
            } else if (posY + offset.y + getHeight() > chart.getHeight()) {
                offset.y = chart.getHeight() - posY - getHeight();
            }
        }
        return offset;
    }

    /** Called with the highlighted entry before the marker is drawn; lays the content out again. */
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    /** Draws the marker at the point, moved by getOffsetForDrawingAtPoint. */
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int saved = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saved);
    }

    private void measureAndLayout() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
