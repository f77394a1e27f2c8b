/*
 * Stands in for MPAndroidChart's Chart (com.github.mikephil.charting.charts), which can't be had
 * here: what BarChart and PieChart share. A plain View that keeps its data, description, legend,
 * marker and highlighted values, grows its values in on animateY, and passes touches to a
 * ChartTouchListener; the subclass draws the data.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    /** The highlighted values, or null. */
    protected Highlight[] mIndicesToHighlight;
    /** 0 to 1 while animateY grows the values in. */
    protected float mPhaseY = 1f;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ChartTouchListener touchListener;
    private String noDataText = "No chart data";
    private MarkerView marker;
    private OnChartGestureListener gestureListener;
    private boolean highlightPerTap = true;

    public Chart(Context context) {
        super(context);
        touchListener = new ChartTouchListener(this);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchListener = new ChartTouchListener(this);
        init();
    }

    /**
     * Runs from the constructors, before the fields of subclasses are initialised, so subclasses
     * set their defaults here rather than in field initialisers.
     */
    protected void init() {
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    public T getData() {
        return mData;
    }

    /** Shows the data, clearing any highlight. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
        invalidate();
    }

    /** Removes the data, so the chart shows its no-data text. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Works out the ranges again after the data has changed. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.calcMinMax();
            calcMinMax();
        }
    }

    /** Sets the axes or angles from mData's range. */
    protected abstract void calcMinMax();

    protected abstract void drawChart(Canvas canvas);

    /** The value under a point of the view, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Scrolls or turns the chart while a finger drags over it. */
    public abstract void dragBy(MotionEvent e, float distanceX, float distanceY);

    protected Entry getEntryForHighlight(Highlight h) {
        IDataSet<? extends Entry> set = mData != null ? mData.getDataSetByIndex(h.getDataSetIndex()) : null;
        if (set == null) {
            return null;
        }
        List<? extends Entry> entries = set.getEntriesForXValue(h.getX());
        return entries.isEmpty() ? null : entries.get(0);
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
        if (marker != null) {
            marker.setChartView(this);
        }
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return gestureListener;
    }

    /** Whether a tap highlights the value under it. */
    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** Highlights these values; null or none clears the highlight. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        if (marker != null && mIndicesToHighlight != null) {
            marker.refreshContent(getEntryForHighlight(mIndicesToHighlight[0]), mIndicesToHighlight[0]);
        }
        invalidate();
    }

    /** A tap: highlights the value under it, or clears the highlight when it is tapped again. */
    public void highlightAt(float x, float y) {
        if (!highlightPerTap || mData == null || !mData.isHighlightEnabled()) {
            return;
        }
        Highlight h = getHighlightByTouchPoint(x, y);
        if (h == null || (mIndicesToHighlight != null && h.equalTo(mIndicesToHighlight[0]))) {
            highlightValues(null);
        } else {
            highlightValues(new Highlight[]{h});
        }
    }

    protected boolean isHighlighted(int dataSetIndex, float x) {
        if (mIndicesToHighlight != null) {
            for (Highlight h : mIndicesToHighlight) {
                if (h.getDataSetIndex() == dataSetIndex && h.getX() == x) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void drawMarker(Canvas canvas, float posX, float posY) {
        if (marker != null) {
            marker.draw(canvas, posX, posY);
        }
    }

    /** Grows the values from zero to their height over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            mPhaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchListener.onTouch(this, event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                mTextPaint.setTextSize(dp(12f));
                mTextPaint.setColor(Color.GRAY);
                mTextPaint.setTypeface(null);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        drawChart(canvas);
        drawLegendAndDescription(canvas);
    }

    private void drawLegendAndDescription(Canvas canvas) {
        if (legend.isEnabled()) {
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            mTextPaint.setTextSize(dp(legend.getTextSize()));
            mTextPaint.setColor(legend.getTextColor());
            mTextPaint.setTypeface(legend.getTypeface());
            float square = dp(legend.getTextSize());
            float x = getPaddingLeft() + dp(4f);
            float bottom = getHeight() - getPaddingBottom() - dp(4f);
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                if (set.getLabel() == null || set.getLabel().isEmpty()) {
                    continue;
                }
                mRenderPaint.setColor(set.getColor(0));
                canvas.drawRect(x, bottom - square, x + square, bottom, mRenderPaint);
                x += square + dp(4f);
                canvas.drawText(set.getLabel(), x, bottom, mTextPaint);
                x += mTextPaint.measureText(set.getLabel()) + dp(12f);
            }
        }
        String text = description.getText();
        if (description.isEnabled() && text != null && !text.isEmpty()) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            mTextPaint.setTextSize(dp(description.getTextSize()));
            mTextPaint.setColor(description.getTextColor());
            mTextPaint.setTypeface(description.getTypeface());
            canvas.drawText(text, getWidth() - getPaddingRight() - dp(4f), getHeight() - getPaddingBottom() - dp(4f), mTextPaint);
        }
    }
}
