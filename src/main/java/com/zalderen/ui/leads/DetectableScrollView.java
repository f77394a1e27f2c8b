/*
 * Extends ScrollView so that each onScrollChanged call is passed on, after ScrollView's own
 * handling, to one optional listener along with the view that scrolled.
 */
package com.zalderen.ui.leads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll view that reports each scroll change to its ScrollViewListener, so a screen can tell when
 * the bottom has been reached.
 */
public class DetectableScrollView extends ScrollView {

    /**
     * l and t are the new horizontal and vertical scroll offsets in pixels; oldl and oldt are the
     * offsets before the change.
     */
    public interface ScrollViewListener {
        void onScrollChanged(DetectableScrollView scrollView, int l, int t, int oldl, int oldt);
    }

    /**
     * Null means changes are not reported; setting a listener replaces any earlier one.
     */
    private ScrollViewListener scrollViewListener;

    public DetectableScrollView(Context context) {
        super(context);
    }

    public DetectableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetectableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base handling always runs, whether or not a listener is set, and it runs before the
        // listener is told.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
