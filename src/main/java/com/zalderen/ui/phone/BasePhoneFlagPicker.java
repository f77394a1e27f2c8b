/*
 * Base for a compound view that shows a country flag image, a country-code label and an arrow, and
 * can tint the label and arrow to signal an invalid value. Subclasses choose the layout through
 * getLayout. That layout is inflated into this FrameLayout during construction; the views are then
 * bound, and the label's starting color is recorded so it can be restored later.
 */
package com.zalderen.ui.phone;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;

public abstract class BasePhoneFlagPicker extends FrameLayout {

    @BindView(R.id.icon)
    ImageView ivFlag;

    @BindView(R.id.label)
    TextView tvLabel;

    @BindView(R.id.tv_ios_arrow)
    TextView tvArrow;

    /**
     * The label's default text color, captured in init; markValid restores both the label and the
     * arrow to it.
     */
    int defaultColor;

    public BasePhoneFlagPicker(Context context) {
        super(context);
        init();
    }

    public BasePhoneFlagPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        // getLayout is called while the superclass constructor is still running, so subclass
        // implementations must not read their own fields.
        inflate(getContext(), getLayout(), this);
        // Binding has to follow inflation, because the bound ids exist only in the inflated
        // layout.
        ButterKnife.bind(this, this);
        // Read after binding so that tvLabel is non-null.
        defaultColor = tvLabel.getTextColors().getDefaultColor();
    }

    public void setFlag(String code){
        // Looks up a drawable named by the lowercased code in this package, for example "US"
        // becomes "us"; getIdentifier returns 0 when no such drawable exists. Locale.ROOT keeps
        // the lowercasing the same whatever the device locale is.
        ivFlag.setImageResource(getResources().getIdentifier(code.toLowerCase(Locale.ROOT), "drawable", "com.zalderen"));
    }

    public void setLabel(String countryCode){
        tvLabel.setText(countryCode);
    }

    public void markValid(){
        tvLabel.setTextColor(defaultColor);
        tvArrow.setTextColor(defaultColor);
    }

    public void markInvalid(){
        tvLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.invalid_field_value_background));
        tvArrow.setTextColor(ContextCompat.getColor(getContext(), R.color.invalid_field_value_background));
    }

    /**
     * Returns the label as currently shown: the last setLabel text, or the layout's initial text.
     */
    public String getValue(){
        return tvLabel.getText().toString();
    }


    protected abstract int getLayout();

    public int getDefaultColor() {
        return defaultColor;
    }
}
