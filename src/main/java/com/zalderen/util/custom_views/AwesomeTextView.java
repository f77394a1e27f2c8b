package com.zalderen.util.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalderen.R;
import com.zalderen.util.font.FontUtil;

/**
 * Text view for FontAwesome glyphs: every constructor applies the awesome_path font, so the icon
 * strings (fa_*) draw as icons whether the view comes from a layout or from code.
 */
public class AwesomeTextView extends AppCompatTextView {

    public AwesomeTextView(Context context) {
        super(context);
        init(context);
    }

    public AwesomeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AwesomeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        FontUtil.applyFont(context, this, context.getString(R.string.awesome_path));
    }
}
