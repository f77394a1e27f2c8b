/*
 * Shows a labelled icon whose icon text, icon color and label come from XML attributes. The
 * constructor reads them first and then inflates the layout and fills its two text views, so the
 * fields must be set before init runs.
 */
package com.zalderen.ui.events.details;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;

public class EventSocialView extends FrameLayout {
    String iconText;
    String label;

    int iconColor;

    @BindView(R.id.icon) TextView txtIcon;
    @BindView(R.id.label) TextView txtLabel;

    public EventSocialView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readArgs(attrs);
        init();
    }

    private void readArgs(AttributeSet attrs) {
        // Without attributes the fields keep their defaults, so init sets null texts and a color
        // of 0, which is fully transparent.
        if(attrs == null)
            return;

        // indices into R.styleable.EventSocialView: icon text, icon color, label
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EventSocialView);
        iconText = a.getString(0);
        // Falls back to opaque white, 0xFFFFFFFF in ARGB, when the color attribute is absent.
        iconColor = a.getColor(1, 0xFFFFFFFF);
        label = a.getString(2);
        a.recycle();
    }

    private void init() {
        inflate(getContext(), R.layout.item_event_social, this);
        ButterKnife.bind(this, this);

        txtIcon.setText(iconText);
        txtLabel.setText(label);
        txtIcon.setTextColor(iconColor);
    }

    public String getLabel() {
        return label;
    }
}
