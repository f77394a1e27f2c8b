package com.zalderen.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

/**
 * View pager as tall as its current page. Until reMeasureCurrentPage names a page it is as tall as
 * its tallest page. Swiping can be turned off with setPagingEnabled(false).
 */
public class WrapContentViewPager extends ViewPager {

    private View currentView;
    private boolean pagingEnabled = true;

    public WrapContentViewPager(Context context) {
        super(context);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the height of the page at position, which must already have been created.
     */
    public void reMeasureCurrentPage(int position) {
        Object page = getAdapter() != null ? getAdapter().instantiateItem(this, position) : null;
        if (page instanceof Fragment) {
            currentView = ((Fragment) page).getView();
        } else if (page instanceof View) {
            currentView = (View) page;
        }
        requestLayout();
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = 0;
        if (currentView != null && currentView.getParent() == this) {
            currentView.measure(widthMeasureSpec, unspecified);
            height = currentView.getMeasuredHeight();
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, unspecified);
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }
}
