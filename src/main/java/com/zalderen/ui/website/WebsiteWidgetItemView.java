/*
 * Compound view for one widget tile, showing a title taken from XML attributes, a formatted
 * counter and a colored percentage change. init inflates the layout and binds the three child
 * views through ButterKnife before anything uses them. bind later picks a Direction from the sign
 * of the percent, which decides the text color and the string resource.
 */
package com.zalderen.ui.website;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.util.custom_views.AutoFitTextView;
import com.zalderen.util.custom_views.RegularTextView;

public class WebsiteWidgetItemView extends RelativeLayout {

    @BindView(R.id.counter)
    RegularTextView counterView;

    @BindView(R.id.percent)
    AutoFitTextView percentView;

    @BindView(butterknife.R.id.title)
    RegularTextView titleView;

    /**
     * Each constant carries the color resource for the percent text. bind chooses a constant from
     * the sign of the percent alone.
     */
    public enum Direction {
        INCREASE(R.color.Success_main_100),
        DECREASE(android.R.color.white),
        DOES_NOT_CHANGED(R.color.Background_A_70);

        private final int percentColor;

        Direction(int percentColor) {
            this.percentColor = percentColor;
        }

        public int getPercentColor() {
            return percentColor;
        }
    }

    public WebsiteWidgetItemView(Context context) {
        super(context);
        init(null);
    }

    public WebsiteWidgetItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public WebsiteWidgetItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public WebsiteWidgetItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet set) {
        // Inflation must come before ButterKnife.bind, which looks up the child views by id inside
        // this layout.
        inflate(getContext(), R.layout.website_widget_item, this);

        ButterKnife.bind(this);

        // The one-argument constructor passes null, so no title is set from attributes.
        if (set != null) {
            TypedArray a = getContext().obtainStyledAttributes(set, R.styleable.WebsiteWidgetItemView);
            // first attribute of the styleable holds the title
            String title = a.getString(0);

            titleView.setText(title);

            a.recycle();
        }
    }

    public void bind(int percent, String counter) {
        // Zero maps to DOES_NOT_CHANGED, a positive value to INCREASE and a negative one to
        // DECREASE. For example, 25 is an increase and -58 a decrease.
        final Direction direction = percent == 0 ? Direction.DOES_NOT_CHANGED : (percent > 0 ? Direction.INCREASE : Direction.DECREASE);

        percentView.setTextColor(ContextCompat.getColor(getContext(), direction.getPercentColor()));
        // Only INCREASE uses the percents_increase format. Zero and negative values both use
        // percents, and in each case the percent is the format argument.
        percentView.setText(getResources().getString(direction == Direction.INCREASE ? R.string.percents_increase : R.string.percents, percent));
        counterView.setText(counter);
    }
}
