/*
 * Passes the presenter's read-marking and notification-list requests straight to the injected
 * ApiService, adding no logic of its own.
 */
package com.zalderen.ui.notifications;

import com.zalderen.data.model.Notifications;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

public class NotificationsInteractor implements INotificationsInteractor {

    /**
     * Set by field injection after construction, so it is still null inside the constructor.
     */
    @Inject
    ApiService apiService;

    @Inject
    NotificationsInteractor() {
    }

    @Override
    public Observable<Response<Void>> setRead(NotificationsPresenter.NotificationRead json) {
        return apiService.setRead(json);
    }

    @Override
    public Observable<Notifications> getNotifications(Map<String, Object> map) {
        return apiService.getNotifications(map);
    }
}
