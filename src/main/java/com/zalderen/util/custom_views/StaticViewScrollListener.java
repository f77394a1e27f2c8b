/*
 * Scroll listener for a RecyclerView with a LinearLayoutManager that keeps a separate pinned view
 * (itemView) in step with the list and triggers paging. On each scroll it asks the subclass for
 * the items at the first visible and first fully visible positions. It shifts the pinned view up
 * with a negative top margin as the next qualifying row reaches it, passes the visible item to
 * initData, and calls onLoadMore when the end of the list nears. Subclasses supply getItem,
 * initData and onLoadMore, and may override the predicate hooks.
 */
package com.zalderen.util.custom_views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;

public abstract class StaticViewScrollListener<T, A extends RecyclerView.Adapter> extends RecyclerView.OnScrollListener {

    private int previousTotal = 0;
    /**
     * Becomes false once the item count grows past previousTotal, and true again after each
     * onLoadMore call, so one load is requested per new page.
     */
    private boolean loading = true;
    protected View itemView;
    protected A adapter;

    private LinearLayoutManager linearLayoutManager;

    public StaticViewScrollListener(final View itemView, final A adapter) {
        this.itemView = itemView;
        this.adapter = adapter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Because this returns early, a hidden pinned view also skips the paging check further
        // down.
        if (itemView.getVisibility() != View.VISIBLE) {
            return;
        }

        final LinearLayoutManager smartLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        final int firstVisibleItemPosition = smartLayoutManager.findFirstVisibleItemPosition();
        final int firstCompletelyVisibleItemPosition = smartLayoutManager.findFirstCompletelyVisibleItemPosition();

        // A negative position means nothing is laid out or no row is fully visible.
        if (firstVisibleItemPosition < 0 || firstCompletelyVisibleItemPosition < 0) {
            return;
        }

        final View childAtZeroPos = smartLayoutManager.getChildAt(0);
        final T visibleItem = getItem(firstVisibleItemPosition);
        final T completelyVisibleItem = getItem(firstCompletelyVisibleItemPosition);

        if (isEmptyList(visibleItem, completelyVisibleItem)) {
            return;
        }

        final ViewGroup.LayoutParams itemViewLayoutParams = itemView.getLayoutParams();

        // By default this is true when the top row is only partly visible, meaning a boundary is
        // passing under the pinned view.
        if (isClosestItemCorrect(completelyVisibleItem, firstVisibleItemPosition, firstCompletelyVisibleItemPosition))
        {
            final View closestView;
            if (childAtZeroPos.findViewById(R.id.header_text) != null)//Without a header we take the next item
            {
                closestView = childAtZeroPos;
            } else {
                closestView = smartLayoutManager.getChildAt(1);
            }
            if (!isClosestViewContainsInfo(closestView)) {
                return;
            }
            // Example: a closest top of 20 and a pinned height of 60 give a top margin of -40, so
            // the pinned view slides up 40 pixels; at a top of 60 or more nothing changes.
            final int top = closestView.getTop();
            final int measuredHeight = itemView.getMeasuredHeight();
            if (top < measuredHeight) {
                if (itemViewLayoutParams instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) itemViewLayoutParams).setMargins(0, top - measuredHeight, 0, 0);
                }
                itemView.requestLayout();
            }
        } else {
            // When the first visible row is fully visible, the pinned view goes back to its
            // resting position.
            if (itemViewLayoutParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) itemViewLayoutParams).setMargins(0, 0, 0, 0);
            }
            itemView.requestLayout();
        }

        initData(visibleItem);

        super.onScrolled(recyclerView, dx, dy);

        final int visibleItemCount = recyclerView.getChildCount();
        final int totalItemCount = smartLayoutManager.getItemCount();

        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // Example: with 30 items, 8 children on screen and first visible 17, 30 - 8 = 22 <= 22, so
        // onLoadMore(30) fires.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItemPosition + 5) {
            onLoadMore(previousTotal);
            loading = true;
        }
    }

    protected boolean isEmptyList(final T visibleItem, final T completelyVisibleItem) {
        return visibleItem == null || completelyVisibleItem == null;
    }

    protected abstract T getItem(final int position);

    protected boolean isClosestItemCorrect(final T completelyVisibleItem, final int firstVisibleItemPosition, final int firstCompletelyVisibleItemPosition) {
        return firstVisibleItemPosition != firstCompletelyVisibleItemPosition;
    }

    protected boolean isClosestViewContainsInfo(final View view) {
        // Because this returns false, the margin shift is skipped unless a subclass overrides it.
        return false;
    }

    /**
     * Restores the starting paging state, so the next item-count increase is treated as the first
     * loaded page.
     */
    public void reset() {
        previousTotal = 0;
        loading = true;
    }

    public abstract void onLoadMore(int lastPosition);

    protected abstract void initData(T visibleItem);
}
