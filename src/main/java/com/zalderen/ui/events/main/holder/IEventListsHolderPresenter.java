/*
 * Declares the count requests for each tab, both with a search text and without one (meaning no
 * search).
 */
package com.zalderen.ui.events.main.holder;

import com.zalderen.ui.base.IBasePresenter;

public interface IEventListsHolderPresenter<V extends IEventListsHolderView, I extends IEventListsHolderInteractor>
        extends IBasePresenter<V, I> {

    void fetchLaunchedCount();

    void fetchDraftsCount();

    void fetchPassedCount();

    void fetchLaunchedCount(String searchQuery);

    void fetchDraftsCount(String searchQuery);

    void fetchPassedCount(String searchQuery);
}
