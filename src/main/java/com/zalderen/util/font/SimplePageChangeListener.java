package com.zalderen.util.font;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change listener with empty callbacks, so a listener overrides only the ones it needs.
 */
public class SimplePageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
