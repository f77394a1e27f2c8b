/*
 * SearchView subclass that is always shown expanded and styles its inner input field and icons
 * from XML attributes. The constructors read the optional colors first. Then init sets the font
 * and size on the query field and applies those colors, tinting the close and magnifier icons with
 * the hint color.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import com.zalderen.R;
import com.zalderen.util.font.FontCache;

public class StylableSearchView extends SearchView {

    Integer textColor;
    Integer hintColor;

    public StylableSearchView(Context context) {
        super(context);
        init();
    }

    public StylableSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(attrs);
        init();
    }

    public StylableSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(attrs);
        init();
    }

    private void extractAttrs(AttributeSet attrs)
    {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StylableSearchView);
        // Index 1: text color, index 0: hint color
        textColor = a.getColor(1, -1);
        // getColor returns an int, so after this method both fields are set, falling back to -1
        // when an attribute is missing; they stay null only with the context-only constructor.
        hintColor = a.getColor(0, -1);
        a.recycle();
    }


    private void init()
    {
        // Keeps the query field expanded instead of collapsing to a search icon.
        setIconifiedByDefault(false);
        setFocusable(false);
        EditText searchText = ((EditText)findViewById(R.id.search_src_text));

        Typeface typeface =  FontCache.getTypeface(getContext().getString(R.string.regular_font_path), getContext());
        searchText.setTypeface(typeface);
        // getDimension already returns pixels, so the size is set in pixel units to avoid scaling
        // it twice.
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.search_input_font_size));

        if (textColor != null)
            setTextColor(textColor);
        if (hintColor != null) {
            setHintColor(hintColor);
            setIconColor(hintColor);
        }
    }

    public void setTextColor(int color)
    {
        ((EditText)findViewById(R.id.search_src_text)).setTextColor(color);
    }

    public void setHintColor(int color)
    {
        ((EditText)findViewById(R.id.search_src_text)).setHintTextColor(color);
    }

    public void setIconColor(int color)
    {
        ((ImageView)findViewById(R.id.search_close_btn)).setColorFilter(color);
        ((ImageView)findViewById(R.id.search_mag_icon)).setColorFilter(color);
    }

}
