/*
 * Declares the interactor calls for notifications: fetching a page of notifications with a filter
 * map, and marking one notification as read.
 */
package com.zalderen.ui.notifications;

import com.zalderen.data.model.Notifications;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Response;

public interface INotificationsInteractor extends IBaseInteractor {
    Observable<Notifications> getNotifications(Map<String, Object> filter);
    Observable<Response<Void>> setRead(NotificationsPresenter.NotificationRead data);
}
