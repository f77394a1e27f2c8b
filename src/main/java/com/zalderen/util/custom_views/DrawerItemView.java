/*
 * Builds a drawer row by inflating an icon-and-label layout and filling its two text views from
 * optional XML attributes. The selected method later switches their font and colour. The
 * attributes are read before init runs, because init writes them into the views it has just bound.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;

public class DrawerItemView extends LinearLayout {
    private String label, font, icon;

    @BindView(R.id.drawer_item_icon)
    CustomTextView iconView;
    @BindView(R.id.drawer_item_label)
    CustomTextView labelView;

    /**
     * No attributes are passed here, so label, font and icon stay null and init falls back to the
     * default icon font.
     */
    public DrawerItemView(Context context) {
        super(context);
        init();
    }

    public DrawerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAtts(attrs);
        init();
    }


    private void extractAtts(AttributeSet attrs) {
        // Indices 0, 1 and 2 are positions in the DrawerItemView styleable array, and recycle must
        // come after all three reads.
        TypedArray customAtts = getContext().obtainStyledAttributes(attrs, R.styleable.DrawerItemView);
        label = customAtts.getString(2);
        font = customAtts.getString(1);
        icon = customAtts.getString(0);
        customAtts.recycle();
    }

    private void init() {
        inflate(getContext(), R.layout.drawer_item, this);
        ButterKnife.bind(this, this);

        if (!TextUtils.isEmpty(label))
            labelView.setText(label);
        if (!TextUtils.isEmpty(icon))
            iconView.setText(icon);
        // A missing or empty font attribute still gets the default icon font, so init always
        // applies some font to the icon view.
        if (!TextUtils.isEmpty(font))
            iconView.applyFont(font);
        else
            iconView.applyFont(getResources().getString(R.string.awesome_path_original));
    }


    /**
     * Passing true applies the medium font and the A_100 colour, and false applies the regular
     * font and the A_70 colour.
     */
    public void selected(boolean sel) {
        if (sel) {
            labelView.applyFont(getResources().getString(R.string.medium_font_path));
            labelView.setTextColor(getResources().getColor(R.color.Background_A_100));
            iconView.setTextColor(getResources().getColor(R.color.Background_A_100));
        } else {
            labelView.applyFont(getResources().getString(R.string.regular_font_path));
            labelView.setTextColor(getResources().getColor(R.color.Background_A_70));
            iconView.setTextColor(getResources().getColor(R.color.Background_A_70));
        }
    }
}
