/*
 * Base row view that inflates a shared abstract_row_view frame, drops the subclass's own layout
 * into its container and binds icon, label, value and chevron with ButterKnife. When built from
 * XML it then reads the AbstractRowView styleable attributes to fill the label, value and icon
 * text and to show or hide the chevron. init must run before extractAtts, because extractAtts
 * writes to the bound fields.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;

public abstract class AbstractRowView extends FrameLayout {
    @BindView(R.id.icon) TextView icon;
    @BindView(R.id.label) TextView label;
    @BindView(R.id.value) TextView value;
    @BindView(R.id.chevron) View chevron;
    private boolean showChevron;

    public AbstractRowView(Context context) {
        super(context);
        init();
    }

    public AbstractRowView(Context context, AttributeSet atts) {
        super(context, atts);
        init();
        extractAtts(atts);
    }

    private void extractAtts(AttributeSet atts) {
        // Attributes are read by index into the styleable array: 0 is the chevron flag (default
        // false), 1 the icon text, 3 the label and 4 the value.
        TypedArray t = getContext().obtainStyledAttributes(atts, R.styleable.AbstractRowView);
        String label = t.getString(3);
        String value = t.getString(4);
        String fontIcon = t.getString(1);
        boolean showChevron = t.getBoolean(0, false);
        if (!TextUtils.isEmpty(label))
            this.label.setText(label);
        if (this.value != null && !TextUtils.isEmpty(value))
            this.value.setText(value);
        // icon and value may be null because their bindings are optional; an icon view that gets
        // no text is set to GONE.
        if (this.icon != null && !TextUtils.isEmpty(fontIcon)) {
            icon.setText(fontIcon);
        } else if (this.icon != null) {
            icon.setVisibility(GONE);
        }
        chevron.setVisibility(showChevron ? VISIBLE : GONE);
        t.recycle();
    }

    private void init() {
        View container = inflate(getContext(), R.layout.abstract_row_view, this);
        // Inflated without a parent so it can be added to the container below. Its background must
        // be a ColorDrawable, or the cast on the next lines throws; that color is copied onto the
        // row itself.
        View content = LayoutInflater.from(getContext()).inflate(getLayoutResourceId(), null);
        FrameLayout contentContainer = container.findViewById(R.id.container);
        int bgColor = ((ColorDrawable) content.getBackground()).getColor();
        this.setBackgroundColor(bgColor);
        contentContainer.addView(content);
        // Binding runs after the content is added, so ids from the subclass layout are found as
        // well as those in the shared frame.
        ButterKnife.bind(this, this);
    }

    protected abstract int getLayoutResourceId();

    public TextView getValue() {
        return value;
    }

    public void setValue(TextView value) {
        this.value = value;
    }
}
