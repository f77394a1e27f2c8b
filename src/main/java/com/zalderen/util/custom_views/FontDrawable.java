package com.zalderen.util.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * Draws one line of text, usually a single icon-font glyph, as a drawable, for example as a
 * compound drawable of an edit text. Its intrinsic size is the measured size of the text, so
 * setCompoundDrawablesWithIntrinsicBounds sizes it to the glyph.
 */
public class FontDrawable extends Drawable {

    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private String text = "";

    public FontDrawable(Context context) {
        this.context = context;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(CharSequence text) {
        this.text = text == null ? "" : text.toString();
        measure();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    /**
     * unit is a TypedValue.COMPLEX_UNIT_* constant, as in TextView.setTextSize.
     */
    public void setTextSize(int unit, float size) {
        paint.setTextSize(TypedValue.applyDimension(unit, size, context.getResources().getDisplayMetrics()));
        measure();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        measure();
    }

    private void measure() {
        paint.getTextBounds(text, 0, text.length(), textBounds);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) Math.ceil(paint.measureText(text));
    }

    @Override
    public int getIntrinsicHeight() {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        return metrics.descent - metrics.ascent;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The glyph is centred in the bounds, both ways.
        float y = bounds.exactCenterY() - textBounds.exactCenterY();
        canvas.drawText(text, bounds.exactCenterX(), y, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
