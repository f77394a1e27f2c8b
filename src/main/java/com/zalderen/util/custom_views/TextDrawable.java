/*
 * Draws a filled oval with an optional darker ring and one line of text centred over it, sized
 * either to fixed pixels or to the drawable's current bounds. One Builder object serves both
 * interface stages: every config call changes that same instance and returns it, and beginConfig
 * and endConfig only switch which interface the caller sees. The constructor copies the builder's
 * values into final fields, so changing the builder later leaves drawables already built
 * unchanged. Sizes left unset are worked out again on each draw from the bounds at that moment.
 */
package com.zalderen.util.custom_views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * A filled circle with a short text (an initial or an icon glyph) centred in it, built as
 * TextDrawable.builder().beginConfig()...endConfig().buildRound(text, color).
 * <p/>
 * Width and height left unset (-1) make the drawable take the size of its bounds; a font size left
 * unset is half the smaller side.
 */
public class TextDrawable extends ShapeDrawable {

    /**
     * Its text size is set again on every draw, because with an unset font size it follows the
     * bounds.
     */
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int width;
    private final int height;
    private final int fontSize;
    private final int borderThickness;

    private TextDrawable(Builder builder, String text, int color) {
        super(new OvalShape());
        // A null text becomes empty, so drawText in draw always gets a string.
        this.text = text == null ? "" : text;
        this.width = builder.width;
        this.height = builder.height;
        this.fontSize = builder.fontSize;
        this.borderThickness = builder.borderThickness;

        // This is the ShapeDrawable's own paint, which super.draw uses to fill the oval.
        getPaint().setColor(color);

        textPaint.setColor(builder.textColor);
        textPaint.setTypeface(builder.font);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // The border is the fill colour darkened by a tenth.
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderThickness);
        // Each channel is scaled and truncated by the int cast: a fill of (200, 100, 50) gives a
        // border of (180, 90, 45). Color.rgb makes the border opaque whatever the fill's alpha is.
        borderPaint.setColor(Color.rgb((int) (Color.red(color) * 0.9f), (int) (Color.green(color) * 0.9f),
                (int) (Color.blue(color) * 0.9f)));
    }

    public static IBuilder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        // The fill is painted first, so the ring and the text land on top of it.
        super.draw(canvas);

        Rect r = getBounds();
        if (borderThickness > 0) {
            RectF ring = new RectF(r);
            // A stroke is centred on its path, so the oval is inset by half the thickness to keep
            // the whole ring inside the bounds; with thickness 4 and bounds 0..100 the oval runs
            // 2..98 and the stroke covers 0..100.
            ring.inset(borderThickness / 2f, borderThickness / 2f);
            canvas.drawOval(ring, borderPaint);
        }

        int w = width < 0 ? r.width() : width;
        int h = height < 0 ? r.height() : height;
        // With both sizes and the font size unset and bounds of 120 by 80, the text size is 40.
        textPaint.setTextSize(fontSize < 0 ? Math.min(w, h) / 2f : fontSize);

        // The baseline is moved down by half the ascent plus descent, so the text sits in the
        // vertical centre of the circle.
        float y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        // Align.CENTER makes x the middle of the text, so the bounds' centre x centres it
        // horizontally.
        canvas.drawText(text, r.exactCenterX(), y, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        // This returns -1 when no width was set, which Drawable treats as having no intrinsic
        // width.
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    public interface IConfigBuilder {
        IConfigBuilder width(int width);

        IConfigBuilder height(int height);

        IConfigBuilder textColor(int color);

        IConfigBuilder useFont(Typeface font);

        IConfigBuilder fontSize(int size);

        /**
         * A ring of the given thickness in pixels around the circle.
         */
        IConfigBuilder withBorder(int thickness);

        IBuilder endConfig();
    }

    public interface IBuilder {
        IConfigBuilder beginConfig();

        TextDrawable buildRound(String text, int color);
    }

    /**
     * Because one mutable instance holds the configuration, each buildRound call on it reuses
     * whatever settings it holds at that moment.
     */
    private static class Builder implements IConfigBuilder, IBuilder {
        private int width = -1;
        private int height = -1;
        private int textColor = Color.WHITE;
        private Typeface font = Typeface.DEFAULT;
        private int fontSize = -1;
        /**
         * Zero means no ring, since draw strokes only when the thickness is above zero.
         */
        private int borderThickness = 0;

        @Override
        public IConfigBuilder width(int width) {
            this.width = width;
            return this;
        }

        @Override
        public IConfigBuilder height(int height) {
            this.height = height;
            return this;
        }

        @Override
        public IConfigBuilder textColor(int color) {
            this.textColor = color;
            return this;
        }

        @Override
        public IConfigBuilder useFont(Typeface font) {
            this.font = font;
            return this;
        }

        @Override
        public IConfigBuilder fontSize(int size) {
            this.fontSize = size;
            return this;
        }

        @Override
        public IConfigBuilder withBorder(int thickness) {
            this.borderThickness = thickness;
            return this;
        }

        @Override
        public IBuilder endConfig() {
            return this;
        }

        @Override
        public IConfigBuilder beginConfig() {
            return this;
        }

        @Override
        public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(this, text, color);
        }
    }
}
