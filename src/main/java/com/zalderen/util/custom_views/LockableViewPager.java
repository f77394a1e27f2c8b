/*
 * Blocks swipe paging by declining every touch event while pagingEnabled is false. Once enabled,
 * it defers fully to ViewPager.
 */
package com.zalderen.util.custom_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager that can't be swiped until setPagingEnabled(true); pages still change through
 * setCurrentItem.
 */
public class LockableViewPager extends ViewPager {

    private boolean pagingEnabled = false;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While locked, the superclass never sees the event, so it never starts a drag, and child
        // views receive every touch.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While locked, returning false leaves the event unconsumed.
        return pagingEnabled && super.onTouchEvent(event);
    }
}
