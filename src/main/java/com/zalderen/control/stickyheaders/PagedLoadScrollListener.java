package com.zalderen.control.stickyheaders;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled to within VISIBLE_THRESHOLD rows of its end.
 * No further page is asked for until the owner reports through the LoadCompleteNotifier that the
 * load finished; once it reports the load exhausted (or the owner sets it so), none at all until
 * the owner sets it back with setLoadExhausted(false).
 */
public abstract class PagedLoadScrollListener extends RecyclerView.OnScrollListener {

    public interface LoadCompleteNotifier {
        /**
         * The page arrived; more may follow.
         */
        void notifyLoadComplete();

        /**
         * Nothing more to load.
         */
        void notifyLoadExhausted();
    }

    private static final int VISIBLE_THRESHOLD = 5;

    private final StickyHeaderLayoutManager layoutManager;
    private int page = 0;
    private boolean loading = false;
    private boolean exhausted = false;

    private final LoadCompleteNotifier loadCompleteNotifier = new LoadCompleteNotifier() {
        @Override
        public void notifyLoadComplete() {
            loading = false;
        }

        @Override
        public void notifyLoadExhausted() {
            loading = false;
            exhausted = true;
        }
    };

    public PagedLoadScrollListener(StickyHeaderLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * True stops paging, for example while a saved list is put back; false allows it again.
     */
    public void setLoadExhausted(boolean loadExhausted) {
        this.exhausted = loadExhausted;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int itemCount = layoutManager.getItemCount();
        if (loading || exhausted || itemCount == 0)
            return;

        if (layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= itemCount) {
            loading = true;
            page++;
            onLoadMore(page, loadCompleteNotifier);
        }
    }

    /**
     * Loads page number page (1 for the first one asked for here) and then calls loadComplete.
     */
    public abstract void onLoadMore(int page, LoadCompleteNotifier loadComplete);
}
