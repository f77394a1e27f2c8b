/*
 * Text view that applies a custom font through FontUtil. The font comes from XML attributes at
 * construction, or from a path or type set later.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalderen.R;
import com.zalderen.util.font.FontUtil;

public class CustomTextView extends AppCompatTextView{
    /**
     * Read only by the two-argument constructor, from index 1 of the TextFont styleable. The other
     * constructors leave it false.
     */
    boolean isIcon = false;

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs );

        FontUtil.applyFont(context, this, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextFont);
        this.isIcon = a.getBoolean(1, false);
        a.recycle();
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        FontUtil.applyFont(context, this, attrs);
    }

    /**
     * Switches to the font named by awesome_path_original, replacing any font applied from
     * attributes.
     */
    public void init() {
        FontUtil.applyFont(getContext(), this, getContext().getString(R.string.awesome_path_original));

    }
    public void applyFont(String type) {
        FontUtil.applyFont(getContext(), this, type);

    }

    public void init(String path) {
        FontUtil.applyFont(getContext(), this, path);
    }

    public boolean isIcon() {
        return this.isIcon;
    }



}
