/*
 * Shows an integer total with an optional points marker beside it, both inflated from
 * score_event_view. Only three constructors exist here, and each runs init before any bindScore
 * call.
 */
package com.zalderen.ui.leads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.util.custom_views.MediumTextView;

public class ScoreOrEventsView extends LinearLayout {

    @BindView(R.id.total) MediumTextView mTotal;
    @BindView(R.id.points) MediumTextView mPoints;

    public ScoreOrEventsView(Context context) {
        super(context);
        init();
    }

    public ScoreOrEventsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreOrEventsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.score_event_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Shorthand that always shows the marker.
     */
    public void bindScore(int total) {
        bindScore(total, true);
    }

    /**
     * GONE takes the marker out of the layout entirely rather than leaving a blank gap.
     * String.valueOf prints the plain decimal with no grouping, so 12000 shows as "12000" and -5
     * as "-5".
     */
    public void bindScore(int total, boolean shouldBePLetterVisible) {
        if (shouldBePLetterVisible) {
            mPoints.setVisibility(VISIBLE);
        } else {
            mPoints.setVisibility(GONE);
        }
        mTotal.setText(String.valueOf(total));
    }
}
