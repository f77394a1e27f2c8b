/*
 * A text view that applies the Inter-Regular font in every constructor. It can later switch to
 * italic or to any other font path through FontUtil.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalderen.util.font.FontUtil;

public class RegularTextView extends AppCompatTextView {

  public RegularTextView(Context context) {
    super(context);
    FontUtil.applyFont(context, this, "fonts/Inter-Regular.ttf");
  }

  public RegularTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    FontUtil.applyFont(context, this, "fonts/Inter-Regular.ttf");
  }

  public RegularTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    FontUtil.applyFont(context, this, "fonts/Inter-Regular.ttf");
  }

  public void setItalic(Context context, Boolean value) {
    // Keeps the regular font path and hands the italic flag to FontUtil.
    FontUtil.applyFont(context, this, "fonts/Inter-Regular.ttf", value);
  }

  public void setCustomFont(Context context, String font) {
    // Replaces the regular font with the given font path, until setItalic or another call applies
    // a font again.
    FontUtil.applyFont(context, this, font);
  }

}
