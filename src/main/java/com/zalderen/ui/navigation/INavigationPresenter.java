/*
 * Presenter contract for navigation, covering push setup and the mapping of drawer menu ids to
 * Screen objects.
 */
package com.zalderen.ui.navigation;

import com.zalderen.ui.base.IBasePresenter;
import com.zalderen.util.custom_views.Screen;

public interface INavigationPresenter<V extends INavigationView, I extends INavigationInteractor> extends IBasePresenter<V, I> {
    void preparePusher();
    Screen convertMenuIdToScreen(final int navigationId);
}
