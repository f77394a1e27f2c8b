/*
 * Tab header with a title taken from the layout attribute, a value line and an underline. select()
 * shows the underline and uses the medium font, while deselect() hides it and uses the regular
 * font.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.util.font.FontCache;

public class GuestListTab extends LinearLayout {

    @BindView(R.id.tab_title)
    TextView txtTitle;
    @BindView(R.id.tab_value)
    TextView txtValue;
    @BindView(R.id.tab_line)
    View line;

    String label;

    public GuestListTab(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and binds the views, so the context-only
     * constructor leaves txtTitle, txtValue and line unset.
     */
    public GuestListTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        extractAtts(attrs);
        init();
    }

    private void extractAtts(@Nullable AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.GuestListTab);
        label = a.getString(0);
        a.recycle();
    }

    /**
     * Binding must follow inflation, because ButterKnife looks the views up in the inflated
     * layout; each tab starts deselected.
     */
    private void init() {
        inflate(getContext(), R.layout.event_guest_list_tab, this);
        ButterKnife.bind(this, this);
        // Without the attribute, the title keeps the text from the layout.
        if (!TextUtils.isEmpty(label)) {
            txtTitle.setText(label);
        }
        deselect();
    }

    public void setValue(String value) {
        txtValue.setText(value);
    }

    public void select() {
        line.setVisibility(VISIBLE);
        txtTitle.setTypeface(FontCache.getTypeface(getContext().getString(R.string.medium_font_path), getContext()));
    }

    public void deselect() {
        line.setVisibility(GONE);
        txtTitle.setTypeface(FontCache.getTypeface(getContext().getString(R.string.regular_font_path), getContext()));
    }
}
