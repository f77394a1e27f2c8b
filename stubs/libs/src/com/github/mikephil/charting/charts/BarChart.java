/*
 * Stands in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts), which can't be had
 * here: a plain View that keeps its BarData and draws simple vertical bars (stacked bars segment by
 * segment), their value labels, the x and y axis labels and grid lines, and the marker over a tapped
 * bar. When there are more x values than the visible range, a horizontal drag scrolls them. It does
 * not zoom: the scale and pinch-zoom switches are kept but change nothing.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends Chart<BarData> {

    // Set in init(), which runs from the Chart constructor; field initialisers would run after it.
    private XAxis xAxis;
    private YAxis axisLeft;
    private YAxis axisRight;
    private boolean scaleXEnabled;
    private boolean scaleYEnabled;
    private boolean pinchZoom;
    private boolean drawBarShadow;
    private boolean drawGridBackground;
    private boolean drawValueAboveBar;
    private boolean drawBorders;
    private boolean fitBars;
    private float visibleXMin;
    private float visibleXMax;
    /** The x value at the left edge of the visible range. */
    private float viewLeft;
    /** Extra space around the chart, in dp. */
    private float offsetLeft;
    private float offsetTop;
    private float offsetRight;
    private float offsetBottom;
    private RectF content;
    private Paint linePaint;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        xAxis = new XAxis();
        axisLeft = new YAxis();
        axisRight = new YAxis();
        scaleXEnabled = true;
        scaleYEnabled = true;
        drawValueAboveBar = true;
        visibleXMin = 0f;
        visibleXMax = Float.MAX_VALUE;
        content = new RectF();
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.LTGRAY);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public BarData getBarData() {
        return mData;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Draws a light full-height shadow behind every bar. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    /** Fills the area behind the bars with light grey. */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Value labels above the bar's end, or else just inside it. */
    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** Draws a frame around the area of the bars. */
    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** Pads the x range by half a bar at each end, so the first and last bars are not cut. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        if (mData != null) {
            calcXRange();
        }
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    /** The smallest x range shown at once; fewer x values leave the rest of the width empty. */
    public void setVisibleXRangeMinimum(float minXRange) {
        visibleXMin = minXRange;
        moveViewTo(viewLeft);
    }

    /** The largest x range shown at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXMax = maxXRange;
        moveViewTo(viewLeft);
    }

    /** Scrolls so that xValue is at the left edge. Only x scrolls, so yValue and axis are not used. */
    public void moveViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(viewLeft, xValue);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            moveViewTo((float) animation.getAnimatedValue());
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void calcMinMax() {
        float min = Math.min(0f, mData.getYMin());
        float max = Math.max(0f, mData.getYMax());
        // Both axes get the range of all data sets here, and py places every bar by the left axis
        // alone, while the library keeps a separate range for each axis and scales each data set
        // by the axis it depends on.
        axisLeft.calculate(min, max);
        axisRight.calculate(min, max);
        calcXRange();
    }

    private void calcXRange() {
        float half = fitBars ? mData.getBarWidth() / 2f : 0f;
        xAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        moveViewTo(viewLeft);
    }

    private float visibleRange() {
        float full = xAxis.mAxisMaximum - xAxis.mAxisMinimum;
        return Math.max(Math.min(full, visibleXMax), visibleXMin);
    }

    private void moveViewTo(float left) {
        float maxLeft = xAxis.mAxisMaximum - visibleRange();
        viewLeft = Math.max(xAxis.mAxisMinimum, Math.min(left, maxLeft));
    }

    @Override
    public void dragBy(MotionEvent e, float distanceX, float distanceY) {
        float range = visibleRange();
        if (mData == null || content.width() <= 0 || range >= xAxis.mAxisMaximum - xAxis.mAxisMinimum) {
            return;
        }
        ViewParent parent = getParent();
        if (parent != null && Math.abs(distanceX) > Math.abs(distanceY)) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        moveViewTo(viewLeft + distanceX / content.width() * range);
        invalidate();
    }

    private float px(float x) {
        return content.left + (x - viewLeft) / visibleRange() * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - axisLeft.mAxisMinimum) / (axisLeft.mAxisMaximum - axisLeft.mAxisMinimum) * content.height();
    }

    private float[] yLabelValues(YAxis axis) {
        int count = axis.getLabelCount();
        if (count <= 0) {
            return new float[0];
        }
        float min = axis.mAxisMinimum;
        if (count == 1) {
            return new float[]{min};
        }
        float step = (axis.mAxisMaximum - min) / (count - 1);
        if (!axis.isForceLabelsEnabled() && axis.isGranularityEnabled()) {
            step = Math.max(step, axis.getGranularity());
        }
        int n = Math.min(count, (int) Math.floor((axis.mAxisMaximum - min) / step + 0.001f) + 1);
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = min + i * step;
        }
        return values;
    }

    private void styleText(AxisBase axis, Paint.Align align) {
        mTextPaint.setTextAlign(align);
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTypeface(axis.getTypeface());
    }

    private float labelWidth(YAxis axis, float[] values) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        styleText(axis, Paint.Align.LEFT);
        float width = 0f;
        for (float v : values) {
            width = Math.max(width, mTextPaint.measureText(axis.getValueFormatter().getFormattedValue(v)));
        }
        return width + dp(4f);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float[] leftValues = yLabelValues(axisLeft);
        float[] rightValues = yLabelValues(axisRight);
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        float xLabelHeight = xLabels ? dp(xAxis.getTextSize()) + dp(4f) : 0f;
        boolean xOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float valueHeight = 0f;
        for (int i = 0; drawValueAboveBar && i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            if (set.isDrawValuesEnabled()) {
                valueHeight = Math.max(valueHeight, dp(set.getValueTextSize()) + dp(3f));
            }
        }
        content.set(getPaddingLeft() + dp(offsetLeft) + labelWidth(axisLeft, leftValues),
                getPaddingTop() + dp(offsetTop) + Math.max(dp(axisLeft.getTextSize()) / 2f, valueHeight) + (xOnTop ? xLabelHeight : 0f),
                getWidth() - getPaddingRight() - dp(offsetRight) - labelWidth(axisRight, rightValues),
                getHeight() - getPaddingBottom() - dp(offsetBottom) - (xOnTop ? 0f : xLabelHeight));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            mRenderPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mRenderPaint);
        }
        drawYAxis(canvas, axisLeft, leftValues, content.left - dp(4f), Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, rightValues, content.right + dp(4f), Paint.Align.LEFT);
        if (xLabels || (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled())) {
            drawXAxis(canvas, xLabels, xOnTop ? content.top - dp(4f) : content.bottom + xLabelHeight);
        }

        float barWidth = mData.getBarWidth();
        int saved = canvas.save();
        canvas.clipRect(content);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float left = px(e.getX() - barWidth / 2f);
                float right = px(e.getX() + barWidth / 2f);
                if (right < content.left || left > content.right) {
                    continue;
                }
                if (drawBarShadow) {
                    // The shadow is a fixed translucent black here, while the library fills it
                    // with the data set's bar shadow colour.
                    mRenderPaint.setColor(Color.argb(30, 0, 0, 0));
                    canvas.drawRect(left, content.top, right, content.bottom, mRenderPaint);
                }
                float[] vals = e.getYVals();
                if (vals == null) {
                    drawBar(canvas, set, set.getColor(j), left, right, 0f, e.getY() * mPhaseY);
                } else {
                    float positive = 0f;
                    float negative = 0f;
                    for (int k = 0; k < vals.length; k++) {
                        float v = vals[k] * mPhaseY;
                        if (v >= 0f) {
                            drawBar(canvas, set, set.getColor(k), left, right, positive, positive + v);
                            positive += v;
                        } else {
                            drawBar(canvas, set, set.getColor(k), left, right, negative, negative + v);
                            negative += v;
                        }
                    }
                }
                if (isHighlighted(i, e.getX())) {
                    // The highlight is a fixed translucent black laid over the whole bar here,
                    // while the library uses the data set's highlight colour and alpha and, on a
                    // stacked bar, covers only the touched segment.
                    mRenderPaint.setColor(Color.argb(60, 0, 0, 0));
                    canvas.drawRect(left, py(e.getPositiveSum() * mPhaseY), right, py(-e.getNegativeSum() * mPhaseY), mRenderPaint);
                }
            }
        }
        canvas.restoreToCount(saved);

        drawValues(canvas);
        if (drawBorders) {
            // The frame is grey here, while the library's border paint is black unless another
            // border colour is set.
            linePaint.setColor(Color.GRAY);
            canvas.drawRect(content, linePaint);
        }
        if (mIndicesToHighlight != null) {
            for (Highlight h : mIndicesToHighlight) {
                float x = px(h.getX());
                if (x >= content.left && x <= content.right) {
                    drawMarker(canvas, x, py(h.getY() * mPhaseY));
                }
            }
        }
    }

    private void drawBar(Canvas canvas, IBarDataSet set, int color, float left, float right, float from, float to) {
        float top = py(Math.max(from, to));
        float bottom = py(Math.min(from, to));
        mRenderPaint.setColor(color);
        canvas.drawRect(left, top, right, bottom, mRenderPaint);
        if (set.getBarBorderWidth() > 0f) {
            linePaint.setStrokeWidth(dp(set.getBarBorderWidth()));
            // The bar border is always black here, while the library draws it in the data set's
            // bar border colour.
            linePaint.setColor(Color.BLACK);
            canvas.drawRect(left, top, right, bottom, linePaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] values, float labelX, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        styleText(axis, align);
        linePaint.setStrokeWidth(dp(0.5f));
        linePaint.setColor(Color.LTGRAY);
        for (float v : values) {
            float y = py(v);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(content.left, y, content.right, y, linePaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axis.getValueFormatter().getFormattedValue(v), labelX, y + mTextPaint.getTextSize() / 3f, mTextPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas, boolean labels, float labelY) {
        float range = visibleRange();
        float step = range / Math.max(xAxis.getLabelCount(), 1);
        if (xAxis.isGranularityEnabled() && xAxis.getGranularity() > 0f) {
            float g = xAxis.getGranularity();
            step = Math.max(g, (float) Math.ceil(step / g) * g);
        }
        if (step <= 0f) {
            return;
        }
        styleText(xAxis, Paint.Align.CENTER);
        linePaint.setStrokeWidth(dp(0.5f));
        linePaint.setColor(Color.LTGRAY);
        ValueFormatter formatter = xAxis.getValueFormatter();
        float first = (float) Math.ceil(viewLeft / step) * step;
        for (int i = 0; i <= xAxis.getLabelCount() + 1; i++) {
            float x = first + i * step;
            if (x > viewLeft + range + step * 0.001f) {
                break;
            }
            float position = px(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(position, content.top, position, content.bottom, linePaint);
            }
            if (labels) {
                canvas.drawText(formatter.getFormattedValue(x), position, labelY, mTextPaint);
            }
        }
    }

    private void drawValues(Canvas canvas) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            ValueFormatter formatter = set.getValueFormatter();
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTypeface(set.getValueTypeface());
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float x = px(e.getX());
                if (x < content.left || x > content.right) {
                    continue;
                }
                float[] vals = e.getYVals();
                if (vals == null) {
                    drawValue(canvas, formatter.getFormattedValue(e.getY()), x, e.getY() * mPhaseY);
                    continue;
                }
                float positive = 0f;
                float negative = 0f;
                for (float val : vals) {
                    String label = formatter.getBarStackedLabel(val, e);
                    float v = val * mPhaseY;
                    float end;
                    if (v >= 0f) {
                        positive += v;
                        end = positive;
                    } else {
                        negative += v;
                        end = negative;
                    }
                    drawValue(canvas, label, x, end);
                }
            }
        }
    }

    /** Draws a label at the end of a bar or segment that reaches value. */
    private void drawValue(Canvas canvas, String label, float x, float value) {
        if (label == null || label.isEmpty()) {
            return;
        }
        float gap = dp(3f);
        float height = mTextPaint.getTextSize();
        boolean outward = drawValueAboveBar == (value >= 0f);
        float y = py(value);
        canvas.drawText(label, x, outward ? y - gap : y + height + gap, mTextPaint);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || !content.contains(x, y)) {
            return null;
        }
        float xValue = viewLeft + (x - content.left) / content.width() * visibleRange();
        float yValue = axisLeft.mAxisMinimum + (content.bottom - y) / content.height() * (axisLeft.mAxisMaximum - axisLeft.mAxisMinimum);
        float half = mData.getBarWidth() / 2f;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                // Here the first entry over all data sets whose bar spans the touched x is taken,
                // while the library's highlighter looks for the entry whose x is closest to the
                // touch.
                if (Math.abs(e.getX() - xValue) <= half) {
                    return new Highlight(e.getX(), e.getPositiveSum() > 0f ? e.getPositiveSum() : -e.getNegativeSum(), i, stackIndexAt(e, yValue));
                }
            }
        }
        return null;
    }

    /** The segment of a stacked bar nearest to yValue, or -1 for a bar of one value. */
    private int stackIndexAt(BarEntry e, float yValue) {
        float[] vals = e.getYVals();
        if (vals == null || vals.length == 0) {
            return -1;
        }
        int best = 0;
        float bestDistance = Float.MAX_VALUE;
        float positive = 0f;
        float negative = 0f;
        for (int k = 0; k < vals.length; k++) {
            float from = vals[k] >= 0f ? positive : negative;
            float to = from + vals[k];
            if (vals[k] >= 0f) {
                positive = to;
            } else {
                negative = to;
            }
            float low = Math.min(from, to);
            float high = Math.max(from, to);
            float distance = yValue < low ? low - yValue : (yValue > high ? yValue - high : 0f);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = k;
            }
        }
        return best;
    }
}
