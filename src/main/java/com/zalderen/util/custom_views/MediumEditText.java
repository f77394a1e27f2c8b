/*
 * Edit text that applies the Inter Medium font asset in each constructor, so instances created in
 * code or from XML look the same. setItalic reapplies that font with an italic flag.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalderen.util.font.FontUtil;

public class MediumEditText extends AppCompatEditText {

    public MediumEditText(Context context) {
        super(context);
        FontUtil.applyFont(context, this, "fonts/Inter-Medium.ttf");
    }

    public MediumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontUtil.applyFont(context, this, "fonts/Inter-Medium.ttf");
    }

    public MediumEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FontUtil.applyFont(context, this, "fonts/Inter-Medium.ttf");
    }

    /**
     * Uses the passed context, not the view's own, to load the font.
     */
    public void setItalic(Context context, Boolean isItallic){
        FontUtil.applyFont(context, this, "fonts/Inter-Medium.ttf", isItallic);
    }
}
