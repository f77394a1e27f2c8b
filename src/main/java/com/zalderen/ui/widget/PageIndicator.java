package com.zalderen.ui.widget;

import androidx.viewpager.widget.ViewPager;

/**
 * Page indicator bound to a ViewPager.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {


    /**
     * Bind the indicator to a ViewPager without specifying initial page
     */
    void setViewPager(ViewPager view);

    /**
     * Bind the indicator to a ViewPager with specified initial page
     */
    void setViewPager(ViewPager view, int initialPosition);

    /**
     * Set the current page of both the ViewPager and indicator.
     */
    void setCurrentItem(int item);

    /**
     * Set a page change listener which will receive forwarded events.
     */
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /**
     * Notify the indicator that the fragment list has changed.
     */
    void notifyDataSetChanged();
}
