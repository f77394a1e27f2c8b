/*
 * Text view that always draws in the bold font: each of its three constructors lets the parent
 * build the view, then hands it to FontUtil with FONT_BOLD.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalderen.util.font.FontUtil;

/**
 * Every constructor applies the bold font, so instances built in code and from XML match.
 */
public class BoldTextView extends AppCompatTextView {

    public BoldTextView(Context context) {
        super(context);
        FontUtil.applyFont(context, this, FontUtil.FONT_BOLD);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontUtil.applyFont(context, this, FontUtil.FONT_BOLD);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyle) {
        // The font is applied after super, once the XML attributes and style have been read.
        super(context, attrs, defStyle);
        FontUtil.applyFont(context, this, FontUtil.FONT_BOLD);
    }
}
