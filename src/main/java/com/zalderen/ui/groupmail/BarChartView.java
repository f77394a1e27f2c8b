/*
 * Custom view that paints one vertical bar per value with a multi-line text label above it. onDraw
 * asks the ValueFormatter for each bar's label, splits it on newlines, sizes the bar against the
 * first value and draws both. Paints and the font are rebuilt on each draw from resources, indexed
 * by bar position for column colors and by line position for text.
 */
package com.zalderen.ui.groupmail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalderen.R;

public class BarChartView extends View {

    private int paddingBottom = 0;
    private float[] values;
    private ValueFormatter valueFormatter;


    public BarChartView(Context context) {
        super(context);

    }


    public BarChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null array is stored as empty, so onDraw draws no bars; the given array is kept as is.
     */
    public void setData(float[] values) {
        if (values == null) {
            this.values = new float[0];
        } else {
            this.values = values;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        paddingBottom = getResources().getDimensionPixelSize(R.dimen.group_mail_view_bar_chart_padding_bottom);
        if(values == null)
            return;
        for (int i = 0; i < values.length; i++) {
            String[] textSplt = valueFormatter.getFormattedValue(values[i], i).split("\n");
            // Label block height: summed line heights plus one padding per line; multiplying back
            // by getHeight() gives that block height in pixels.
            float percent = (float) ((getHeightLabelInPixel(textSplt)+(paddingBottom*textSplt.length)))/getHeight();
            float heightPercent = percent*getHeight();
            // Each bar gets an equal slice of the width, and 10 pixels of each slice are left as a
            // gap on the right.
            float width = (float) getWidth()/values.length;
            float x = i*width;
            // Dividing by percent leaves the view height, so each bar's base sits on the bottom
            // edge.
            float yMax = heightPercent/(percent);
            // Bars scale against the first value: with values {200, 50} and a 60 px label block,
            // bar 0 is 60 px tall and bar 1 is 15 px; a first value of zero makes every bar flat.
            float percentHeight = values[0] == 0 ? 0 : (values[i]/values[0])*heightPercent;
            canvas.drawRect(x,yMax-percentHeight,x+(width-10),yMax,getPaintColumn(i));
            if(valueFormatter != null) {
                drawTextMultiline(textSplt, x+((width-10)/2), yMax - percentHeight - paddingBottom,canvas);
            }
        }
    }

    private int getHeightLabelInPixel(String[] textSplt) {
        int result = 0;
        for (int i = 0; i < textSplt.length; i++) {
            result += getHeightLabel(getPaintText(i),textSplt[0]);
        }
        return result;
    }

    /**
     * Returns the font's line height, descent minus ascent, which depends on the paint and not on
     * the text.
     */
    private float getHeightLabel(Paint paint, String text) {
        Rect rect = new Rect();
        paint.getTextBounds(text,0, text.length(), rect);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return fontMetrics.descent-fontMetrics.ascent;
    }

    private float getWidthLabel(Paint paint, String text) {
        Rect rect = new Rect();
        paint.getTextBounds(text,0, text.length(), rect);
        return paint.measureText(text);
    }

    /**
     * Text sizes and colors are indexed by label line, so a label may have at most two lines; the
     * three column colors allow at most three bars.
     */
    private int[] getTextSizes() {
        return new int[]{R.dimen.group_mail_bar_chart_value_size, R.dimen.group_mail_bar_chart_type_size};
    }
    private int[] getTextColors() {
        return new int[]{R.color.Background_A_100, R.color.Background_A_50};
    }
    private int[] getColumnColors() {
        return new int[]{R.color.Background_A_40, R.color.Background_A_60, R.color.Background_A_100};
    }

    public Paint getPaintColumn(int index) {
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(), getColumnColors()[index]));
        return paint;
    }

    public Paint getPaintText(int index) {
        Paint paint = new Paint();
        paint.setTextSize(getResources().getDimensionPixelSize(getTextSizes()[index]));
        paint.setColor(ContextCompat.getColor(getContext(),getTextColors()[index]));
        paint.setTypeface(getTextFont());
        paint.setAntiAlias(true);

        return paint;
    }

    private Typeface getTextFont() {
        return Typeface.createFromAsset(getResources().getAssets(), "fonts/Inter-Regular.ttf");
    }

    private void drawTextMultiline(String[] texts, float x, float y, Canvas canvas) {
        for (int i = texts.length - 1; i >= 0; i--) {
            Paint paint = getPaintText(i);
            float height = getHeightLabel(paint, texts[i]);
            float width = getWidthLabel(paint, texts[i]);
            canvas.drawText(texts[i], 0, texts[i].length(), x - (width / 2), y, paint);
            y-=(height + paddingBottom);
        }
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
