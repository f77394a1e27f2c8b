/*
 * Horizontal, centred, clickable button built in code from XML attributes: an icon glyph from the
 * CreateButton styleable, followed by a label. Both children use the same android textSize and
 * textColor, and a custom gap attribute sets the label's left padding.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderen.R;
import com.zalderen.util.Utils;

public class CreateButton extends LinearLayout {

    private AwesomeTextView awesomeTextView;
    private TextView textView;

    /**
     * There is no one-argument constructor, so this view can only be created with an attribute
     * set.
     */
    public CreateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CreateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CreateButton);
        // Index 0 is the icon text and index 1 is the gap. These positions follow the attribute
        // order in R.styleable.CreateButton.
        String icon = typedArray.getString(0);
        // With no gap attribute, the default of -1 becomes the label's left padding.
        int gap = typedArray.getDimensionPixelSize(1,-1);
        // recycle returns the array for reuse, and the needed values have already been read out of
        // it.
        typedArray.recycle();

        // Indices 0 to 2 below follow the order of this array: textSize, textColor, text.
        TypedArray androidTypedArray = getContext().obtainStyledAttributes(attrs, new int[]{
                android.R.attr.textSize,
                android.R.attr.textColor,
                android.R.attr.text
        });
        int textSize = androidTypedArray.getDimensionPixelSize(0,-1);
        String textValue = androidTypedArray.getString(2);
        // An absent textColor yields -1, which as an ARGB int is opaque white (0xFFFFFFFF).
        int textColor = androidTypedArray.getColor(1, -1);
        androidTypedArray.recycle();

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        awesomeTextView = new AwesomeTextView(getContext());
        awesomeTextView.setText(icon);
        // Uses COMPLEX_UNIT_PX because getDimensionPixelSize has already converted the size to
        // pixels, and passing it as sp would scale it a second time.
        awesomeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        awesomeTextView.setTextColor(textColor);
        // A fixed 8dp right padding separates the icon from the label, whatever the gap attribute
        // is.
        awesomeTextView.setPadding(0,0, Utils.dpToPx(8),0);
        textView = new RegularTextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        textView.setText(textValue);
        textView.setPadding(gap,0,0,0);
        textView.setTextColor(textColor);
        // The order of addView sets the layout order: icon on the left, text on the right.
        addView(awesomeTextView);
        addView(textView);
    }


}
