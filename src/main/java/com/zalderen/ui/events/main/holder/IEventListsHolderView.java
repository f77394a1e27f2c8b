/*
 * Receives the count for each tab, as returned by the presenter.
 */
package com.zalderen.ui.events.main.holder;

import com.zalderen.ui.base.BaseView;

public interface IEventListsHolderView extends BaseView {

    void onLaunchedCount(int launchedCount);

    void onDraftsCount(int draftsCount);

    void onPassedCount(int passedCount);
}
