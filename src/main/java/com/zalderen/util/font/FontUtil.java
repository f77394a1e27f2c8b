/*
 * Applies Inter or icon typefaces from asset font paths to TextViews, each obtained through
 * FontCache.getTypeface, and sets letter spacing where the platform supports it. The AttributeSet
 * overload reads a font path from the TextFont styleable and hands it to the plain string
 * overload, and both string overloads do nothing for a null widget or a null or blank name.
 */
package com.zalderen.util.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalderen.R;

public class FontUtil {
    public static final String FONT_BLACK = "fonts/Inter-Black.ttf";
    public static final String FONT_BLACK_ITALIC = "fonts/Inter-BlackItalic.ttf";
    public static final String FONT_BOLD = "fonts/Inter-Bold.ttf";
    public static final String FONT_ITALIC = "fonts/Inter-Italic.ttf";
    public static final String FONT_MEDIUM = "fonts/Inter-Medium.ttf";
    public static final String FONT_REGULAR = "fonts/Inter-Regular.ttf";

    public static final String FONT_AWESOME = "fonts/FontAwesome.otf";
    public static final String FONT_ZALDEREN = "fonts/ZalderenIcons.otf";

    public static final float LETTER_SPACING_LARGE = 0.12f;
    public static final float LETTER_SPACING_DEFAULT = 0.05f;

    /**
     * The isItalic argument is unboxed by the if, so it must be non-null.
     */
    public static void applyFont(final Context context, final TextView widget, final String fontFileName, Boolean isItalic) {
        if(widget == null || fontFileName == null || fontFileName.trim().length() == 0) {
            return;
        }
        Typeface typeface = FontCache.getTypeface(fontFileName, context);
        // The style flag is passed with the typeface, so a regular face given true is drawn
        // slanted.
        if(isItalic) {
            widget.setTypeface(typeface, Typeface.ITALIC);
        } else {
            widget.setTypeface(typeface, Typeface.NORMAL);
        }
    }

    public static void applyFont(final Context context, final TextView widget, final AttributeSet attrs) {
        final TypedArray attributeArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.TextFont);

        // first attribute of the TextFont styleable holds the font file name
        final String fontFileName = attributeArray.getString(0);

        // The name is already copied out as a String, so the TypedArray can be recycled before the
        // font is applied.
        attributeArray.recycle();

        // When the attribute is absent the name is null and the widget keeps its current typeface.
        applyFont(context, widget, fontFileName);
    }

    public static void applyFont(final Context context, final TextView widget, final String fontFileName) {
        if(widget == null || fontFileName == null || fontFileName.trim().length() == 0) {
            return;
        }
        Typeface typeface = FontCache.getTypeface(fontFileName, context);
        widget.setTypeface(typeface);
    }

    public static void setTextSpacing(final TextView widget, final float lts) {
        // TextView.setLetterSpacing exists only from Lollipop (API 21), so older devices keep
        // their default spacing.
        if(widget == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        widget.setLetterSpacing(lts);
    }
}
