/*
 * Shows one activity counter: an icon glyph, a value and a title for website visits, mails or form
 * submits. bind takes a Type, which supplies the icon string and selects the title, and a State,
 * which colors the icon. The value text is colored with the enabled color, or with the same color
 * State.DISABLED uses. Only bind changes the views, so the counter shows the layout defaults until
 * bind is called.
 */
package com.zalderen.ui.leads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomTextView;
import com.zalderen.util.custom_views.RegularTextView;

public class CounterItemView extends LinearLayout {

    @BindView(R.id.icon_counter)
    CustomTextView iconCounterView;
    @BindView(R.id.value_counter)
    RegularTextView counterValueView;
    @BindView(R.id.counter_item_title)
    TextView counterItemTitle;

    public CounterItemView(Context context) {
        super(context);
        init();
    }

    public CounterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CounterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CounterItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_counter_item, this);
        ButterKnife.bind(this);
    }

    public void bind(Type type, State state, String value) {
        // The icon is a string resource set as text on a CustomTextView, so the glyph is a
        // character, not a drawable.
        iconCounterView.setText(type.getIconRes());
        iconCounterView.setTextColor(ContextCompat.getColor(getContext(), state.getColorResource()));
        iconCounterView.init();

        // Comparing enums with equals is identity, so only ENABLED takes this branch. The else
        // color matches State.DISABLED, so the value color follows the state exactly as the icon
        // color does.
        if (state.equals(State.ENABLED)) {
            counterValueView.setTextColor(ContextCompat.getColor(getContext(), State.ENABLED.getColorResource()));
        } else {
            counterValueView.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_F_100));
        }

        counterValueView.setText(value);

        // The switch covers all three Type constants, so every call sets a title.
        switch (type) {
            case VISITS:
                counterItemTitle.setText(getResources().getString(R.string.website_visits));
                break;
            case MAILS:
                counterItemTitle.setText(getResources().getString(R.string.group_mail));
                break;
            case FORMS:
                counterItemTitle.setText(getResources().getString(R.string.form_submits));
                break;
        }
    }

    /**
     * Each constant holds the string resource shown as its icon glyph.
     */
    public enum Type {
        VISITS(R.string.fa_globe),
        MAILS(R.string.fa_envelope),
        FORMS(R.string.fa_file);

        private final int iconRes;

        Type(@StringRes int iconRes) {
            this.iconRes = iconRes;
        }

        public int getIconRes() {
            return iconRes;
        }
    }

    /**
     * Each constant holds a color resource id, which bind resolves through ContextCompat.
     */
    public enum State {
        ENABLED(R.color.marketing_color),
        DISABLED(R.color.Background_F_100);

        private final int colorResource;

        State(final int colorResource) {
            this.colorResource = colorResource;
        }

        public int getColorResource() {
            return colorResource;
        }
    }

}
