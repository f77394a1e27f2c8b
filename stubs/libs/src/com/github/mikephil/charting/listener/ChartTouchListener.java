/*
 * Stands in for MPAndroidChart's ChartTouchListener (com.github.mikephil.charting.listener), which
 * can't be had here: reads the touches on a chart, tells its OnChartGestureListener, highlights on a
 * tap and scrolls or turns the chart on a drag. This stand-in does not zoom.
 */
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;

/**
 * Each touch resets lastGesture to NONE on down, then passes through the GestureDetector, whose
 * callbacks record the gesture and tell the chart's listener, and ends by reporting that gesture
 * on up or cancel.
 */
public class ChartTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    /**
     * Unlike the library's enum, this one has no X_ZOOM, Y_ZOOM, PINCH_ZOOM or ROTATE values.
     */
    public enum ChartGesture {
        NONE, DRAG, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    private final Chart<?> chart;
    private final GestureDetector detector;
    private ChartGesture lastGesture = ChartGesture.NONE;

    public ChartTouchListener(Chart<?> chart) {
        this.chart = chart;
        this.detector = new GestureDetector(chart.getContext(), this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastGesture = ChartGesture.NONE;
            if (listener != null) {
                listener.onChartGestureStart(event, lastGesture);
            }
        }
        detector.onTouchEvent(event);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
            listener.onChartGestureEnd(event, lastGesture);
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        lastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartSingleTapped(e);
        }
        chart.highlightAt(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        lastGesture = ChartGesture.DOUBLE_TAP;
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartDoubleTapped(e);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        lastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartLongPressed(e);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        lastGesture = ChartGesture.FLING;
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartFling(e1, e2, velocityX, velocityY);
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        lastGesture = ChartGesture.DRAG;
        chart.dragBy(e2, distanceX, distanceY);
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartTranslate(e2, -distanceX, -distanceY);
        }
        return true;
    }
}
