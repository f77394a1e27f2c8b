package com.zalderen.util.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Swipe-refresh layout whose content is a layout that holds the list rather than the list itself.
 * The stock layout only asks its direct child whether it can scroll up, so a list scrolled down
 * inside a wrapper would start a refresh on every pull down; this one asks the first visible
 * scrolling view inside the content.
 */
public class FixedSwipeRefreshLayout extends SwipeRefreshLayout {

    public FixedSwipeRefreshLayout(Context context) {
        super(context);
    }

    public FixedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View scrolling = findScrollingView(getChildAt(i));
            if (scrolling != null)
                return scrolling.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    private View findScrollingView(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return null;
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView)
            return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollingView(group.getChildAt(i));
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
