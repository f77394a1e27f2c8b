/*
 * Declares the actions the main screen can ask of its presenter. Each action starts a request and
 * answers through a matching IMainActivityView callback, or through onApiError when the request
 * fails.
 */
package com.zalderen.ui.main;

import com.zalderen.ui.base.IBasePresenter;
import com.zalderen.util.custom_views.Screen;

public interface IMainActivityPresenter<V extends IMainActivityView, I extends IMainActivityInteractor> extends IBasePresenter<V,I> {

    void fetchSelf();

    void fetchSelfToken(final String authToken);

    void fetchClientIdSelf();

    void fetchMetadata();

    void fetchUnreadNotifications();

    void resolveWebsiteItemFeatureActivated(Screen screen);

    void fetchAppVersion(String locale);

    void getFile(int id);

    void fetchActivityType();

    void fetchUsers();

    void fetchOrderStages();

}
