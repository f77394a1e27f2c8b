package com.zalderen.ui.groupmail;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when the list is scrolled to within VISIBLE_THRESHOLD rows of its end. After a
 * call it waits until the list has grown before it can call again, so a page that brings no rows
 * ends the paging; reset() starts it over, for a list emptied to be loaded anew.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;
    private int previousTotal = 0;
    private boolean loading = true;
    private int currentPage = 0;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // A load counts as done once the list has grown past the size it had when it started.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }

        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + VISIBLE_THRESHOLD)) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage);
        }
    }

    /**
     * Back to the state of a new listener: page 0 loaded by the owner, nothing counted yet.
     */
    public void reset() {
        previousTotal = 0;
        loading = true;
        currentPage = 0;
    }

    /**
     * currentPage counts the pages asked for here, starting at 1 for the page after the first.
     */
    public abstract void onLoadMore(int currentPage);
}
