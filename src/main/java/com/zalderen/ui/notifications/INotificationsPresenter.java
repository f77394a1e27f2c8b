/*
 * Declares the presenter operations for notifications: paged fetch by user and offset, fresh
 * fetch, and marking one or a list of notifications read.
 */
package com.zalderen.ui.notifications;

import com.zalderen.ui.base.IBasePresenter;

import java.util.ArrayList;

public interface INotificationsPresenter<V extends INotificationsView, I extends INotificationsInteractor> extends IBasePresenter<V, I> {
    void fetchNotifications(int userId, int offset);
    void fetchNotificationsFromScratch(int userId, int to);
    void setRead(int userId, int notifId);
    void setAllRead(int userId, ArrayList<Integer> notifs);
}
