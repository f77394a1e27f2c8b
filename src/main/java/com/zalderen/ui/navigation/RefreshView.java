/*
 * Contract for views with a refresh control that can be started, queried, finished, enabled and
 * listened to.
 */
package com.zalderen.ui.navigation;

import com.zalderen.ui.base.BaseView;

public interface RefreshView extends BaseView {

    void startRefresh();
    boolean isRefreshing();
    void finishRefresh();
    void enableRefresh(boolean enable);
    void onRefreshListener();
}
