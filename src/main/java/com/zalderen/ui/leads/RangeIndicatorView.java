/*
 * Draws a range bar whose inner indicator_value view is shifted with margins, so that it covers
 * the part from start to end out of a total range. The layout comes from widget_range_indicator,
 * and bindValues recomputes the margins on each call.
 */
package com.zalderen.ui.leads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;

public class RangeIndicatorView extends RelativeLayout {

    @BindView(R.id.indicator_value) View indicatorValue;

    public RangeIndicatorView(Context context) {
        super(context);
        init();
    }

    public RangeIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RangeIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RangeIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_range_indicator, this);
        ButterKnife.bind(this);
    }

    /**
     * The left margin is start/range of the indicator's layout width, and the right margin is (1 -
     * end/range) of it. For example, with width 200, range 100, start 20 and end 70, the margins
     * are left 40 and right 60. params.width must hold a pixel size, and range must be non-zero.
     */
    public void bindValues(int start, int end, int range) {
        LayoutParams params = (LayoutParams) indicatorValue.getLayoutParams();
        int indicatorRange = params.width;
        params.setMargins(
                (int)(((float)start / (float)range) * (float) indicatorRange),
                0,
                (int)(((1.0f - ((float)end / (float) range)) * (float) indicatorRange)),
                0
        );
        // Setting the params back is what asks for a new layout pass, so the changed margins take
        // effect.
        indicatorValue.setLayoutParams(params);
    }
}
