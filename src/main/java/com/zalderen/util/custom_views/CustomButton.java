package com.zalderen.util.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.zalderen.util.font.FontUtil;

/**
 * Button that takes its font from the TextFont attributes of its layout (textFont), like
 * CustomTextView. Built in code it keeps the default font.
 */
public class CustomButton extends AppCompatButton {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontUtil.applyFont(context, this, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FontUtil.applyFont(context, this, attrs);
    }
}
