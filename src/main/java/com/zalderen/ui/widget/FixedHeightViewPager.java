/*
 * Before the normal ViewPager measure, every attached page is measured with unlimited height and
 * the largest height becomes an exact height spec.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager as tall as its tallest page, so its height stays the same whichever page shows.
 */
public class FixedHeightViewPager extends ViewPager {

    public FixedHeightViewPager(Context context) {
        super(context);
    }

    public FixedHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // UNSPECIFIED lets each page report its natural height; only pages currently added as
            // children are measured.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // Example: pages measuring 120, 300 and 200 pixels give 300.
            height = Math.max(height, child.getMeasuredHeight());
        }
        // With no children, or all measuring 0, the original height spec is kept.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
