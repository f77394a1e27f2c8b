/*
 * An AppCompatEditText that applies the Inter-Regular font in each of its three constructors, so
 * instances inflated from XML or created in code get the same typeface.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalderen.util.font.FontUtil;

public class RegularEditText extends AppCompatEditText {

  public RegularEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    FontUtil.applyFont(context, this, "fonts/Inter-Regular.ttf");
  }

  public RegularEditText(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    FontUtil.applyFont(context, this, "fonts/Inter-Regular.ttf");
  }

  public RegularEditText(Context context) {
    super(context);
    FontUtil.applyFont(context, this, "fonts/Inter-Regular.ttf");
  }

  public void setItalic(Context context, Boolean value) {
    // Reapplies the same regular font and passes value through to FontUtil as the italic choice.
    FontUtil.applyFont(context, this, "fonts/Inter-Regular.ttf", value);
  }
}
