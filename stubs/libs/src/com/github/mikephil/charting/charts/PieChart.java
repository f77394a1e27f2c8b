/*
 * Stands in for MPAndroidChart's PieChart (com.github.mikephil.charting.charts), which can't be had
 * here: a plain View that keeps its PieData and draws simple slices, clockwise from the rotation
 * angle, with an optional hole in the middle. A highlighted slice is moved out by the set's
 * selection shift, and while rotation is enabled a drag turns the pie.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {

    // Set in init(), which runs from the Chart constructor; field initialisers would run after it.
    private boolean drawHole;
    private int holeColor;
    /** In percent of the radius. */
    private float holeRadius;
    /** In degrees, clockwise from three o'clock. */
    private float rotationAngle;
    private boolean rotationEnabled;
    private RectF oval;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        drawHole = true;
        holeColor = 0xFFFFFFFF;
        holeRadius = 50f;
        rotationAngle = 270f;
        rotationEnabled = true;
        oval = new RectF();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
        invalidate();
    }

    /** Whether a drag turns the pie. */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    @Override
    protected void calcMinMax() {
        // The slices take their share of the total when drawn; there is no axis to set.
    }

    private PieDataSet dataSet() {
        return mData != null ? mData.getDataSetByIndex(0) : null;
    }

    private float total(PieDataSet set) {
        float total = 0f;
        for (int j = 0; j < set.getEntryCount(); j++) {
            total += Math.abs(set.getEntryForIndex(j).getY());
        }
        return total;
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private float radius(PieDataSet set) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        return size / 2f - dp(set.getSelectionShift());
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = dataSet();
        float total = set != null ? total(set) : 0f;
        if (total == 0f) {
            return;
        }
        float cx = centerX();
        float cy = centerY();
        float radius = radius(set);
        if (radius <= 0f) {
            return;
        }
        float shift = dp(set.getSelectionShift());
        float angle = rotationAngle;
        for (int j = 0; j < set.getEntryCount(); j++) {
            float sweep = Math.abs(set.getEntryForIndex(j).getY()) / total * 360f * mPhaseY;
            float dx = 0f;
            float dy = 0f;
            if (isHighlighted(0, j)) {
                double middle = Math.toRadians(angle + sweep / 2f);
                dx = (float) Math.cos(middle) * shift;
                dy = (float) Math.sin(middle) * shift;
            }
            oval.set(cx - radius + dx, cy - radius + dy, cx + radius + dx, cy + radius + dy);
            mRenderPaint.setColor(set.getColor(j));
            canvas.drawArc(oval, angle, sweep, true, mRenderPaint);
            angle += sweep;
        }
        float hole = drawHole ? radius * holeRadius / 100f : 0f;
        if (drawHole) {
            mRenderPaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, hole, mRenderPaint);
        }
        if (set.isDrawValuesEnabled()) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTypeface(set.getValueTypeface());
            float labelRadius = (radius + hole) / 2f;
            angle = rotationAngle;
            for (int j = 0; j < set.getEntryCount(); j++) {
                PieEntry e = set.getEntryForIndex(j);
                float sweep = Math.abs(e.getY()) / total * 360f * mPhaseY;
                double middle = Math.toRadians(angle + sweep / 2f);
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()),
                        cx + (float) Math.cos(middle) * labelRadius,
                        cy + (float) Math.sin(middle) * labelRadius + mTextPaint.getTextSize() / 3f, mTextPaint);
                angle += sweep;
            }
        }
    }

    /** Degrees clockwise from the rotation angle to the point. */
    private float angleFromStart(float x, float y) {
        double degrees = Math.toDegrees(Math.atan2(y - centerY(), x - centerX()));
        return (float) (((degrees - rotationAngle) % 360 + 720) % 360);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = dataSet();
        float total = set != null ? total(set) : 0f;
        if (total == 0f) {
            return null;
        }
        float distance = (float) Math.hypot(x - centerX(), y - centerY());
        float radius = radius(set);
        if (distance > radius || (drawHole && distance < radius * holeRadius / 100f)) {
            return null;
        }
        float angle = angleFromStart(x, y);
        float end = 0f;
        for (int j = 0; j < set.getEntryCount(); j++) {
            end += Math.abs(set.getEntryForIndex(j).getY()) / total * 360f;
            if (angle <= end) {
                return new Highlight(j, set.getEntryForIndex(j).getY(), 0, -1);
            }
        }
        return null;
    }

    /** A slice's highlight holds its index as x. */
    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        PieDataSet set = dataSet();
        int index = (int) h.getX();
        return set != null && index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }

    @Override
    public void dragBy(MotionEvent e, float distanceX, float distanceY) {
        if (!rotationEnabled) {
            return;
        }
        float before = angleFromStart(e.getX() + distanceX, e.getY() + distanceY);
        float after = angleFromStart(e.getX(), e.getY());
        setRotationAngle((rotationAngle + after - before + 360f) % 360f);
    }
}
