/*
 * Stands in for MPAndroidChart's OnChartGestureListener (com.github.mikephil.charting.listener),
 * which can't be had here: told of the touch gestures made on a chart.
 */
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

public interface OnChartGestureListener {

    /** A finger went down; lastPerformedGesture is NONE. */
    void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    /** The last finger went up; lastPerformedGesture is what the touch turned out to be. */
    void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    void onChartLongPressed(MotionEvent me);

    void onChartDoubleTapped(MotionEvent me);

    void onChartSingleTapped(MotionEvent me);

    void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

    void onChartScale(MotionEvent me, float scaleX, float scaleY);

    /** The chart's content was dragged by dX, dY pixels. */
    void onChartTranslate(MotionEvent me, float dX, float dY);
}
