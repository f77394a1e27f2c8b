/*
 * Loads pages of notifications for a user, records read state on the server, and reports results
 * to the attached view. Each request goes through NetworkRequest.perform, and its disposable is
 * added to the shared CompositeDisposable. Every network callback first checks that a view is
 * still attached and drops the result if it is not. Paged loads go to onNotifications, while
 * reloads after a read update start again from offset 0 and go to onNewNotifications.
 */
package com.zalderen.ui.notifications;

import com.zalderen.data.model.Notification;
import com.zalderen.data.model.Notifications;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.managers.helper.NotificationHelper;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class NotificationsPresenter<V extends INotificationsView, I extends INotificationsInteractor> extends BasePresenter<V, I> implements INotificationsPresenter<V, I> {

    @Inject
    public NotificationsPresenter(I interactor, CompositeDisposable compositeDisposable) {
        super(interactor, compositeDisposable);
    }

    @Override
    public void setRead(int userId, int notificationId) {
        NotificationRead notificationRead = new NotificationRead(userId, notificationId);

        // On success or failure the list is reloaded from offset 0, so the read states shown
        // follow the server. On failure the error reaches the view first.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().setRead(notificationRead),
                response -> {
                    if (isViewNotAttached())
                        return;

                    fetchNotificationsFromScratch(userId, 1000);
                },
                throwable -> {
                    if (isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(throwable, "setRead()"));
                    fetchNotificationsFromScratch(userId, 1000);
                }
        ));
    }

    @Override
    public void setAllRead(int userId, ArrayList<Integer> notificationIds) {
        NotificationRead notificationRead = new NotificationRead(userId, notificationIds);

        // Uses the same request type with the whole id list. After either outcome the reload waits
        // one second through reloadAfterDelay.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().setRead(notificationRead),
                response -> {
                    if (isViewNotAttached())
                        return;

                    reloadAfterDelay(userId);
                },
                throwable -> {
                    if (isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(throwable, "setAllRead()"));
                    reloadAfterDelay(userId);
                }
        ));
    }

    @Override
    public void fetchNotifications(int userId, int offSet) {
        // The null check lets this run before a view is attached; the response callbacks still
        // drop results in that case.
        if (getView() != null)
            getView().setLoading(true);

        // Filters on userIds.userId equal to the user, sorted by date, 50 per page starting at
        // offSet. With 120 items loaded, the next call asks for items 120 to 169.
        Map<String, Object> filter = BuilderFilter.from()
                .put("q", Template.acv("userIds.userId", "eq", userId))
                .put("sort", Template.as("date", "Z"))
                .put("limit", 50)
                .put("offset", offSet)
                .to();

        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().getNotifications(filter),
                notifications -> {
                    if (isViewNotAttached())
                        return;

                    // Types are set before the view sees the data, so the fragment's tap switch
                    // can route easy booking entries.
                    handleIntegrationNotificationTypes(notifications);

                    getView().onNotifications(notifications);
                    // Clearing the loading flag after delivery lets the scroll listener request
                    // the next page.
                    getView().setLoading(false);
                },
                throwable -> {
                    if (isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(throwable, "fetchNotifications()"));
                    getView().setLoading(false);
                }
        ));
    }

    @Override
    public void fetchNotificationsFromScratch(int userId, int delay) {
        if (getView() != null)
            getView().setLoading(true);

        // Same filter as fetchNotifications but with offset fixed at 0, so it returns the newest
        // page.
        Map<String, Object> filter = BuilderFilter.from()
                .put("q", Template.acv("userIds.userId", "eq", userId))
                .put("sort", Template.as("date", "Z"))
                .put("limit", 50)
                .put("offset", 0)
                .to();

        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().getNotifications(filter),
                notifications -> {
                    if (isViewNotAttached())
                        return;

                    handleIntegrationNotificationTypes(notifications);

                    getView().onNewNotifications(notifications);
                    getView().setLoading(false);
                },
                throwable -> {
                    if (isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(throwable, "fetchNotificationsFromScratch()"));
                    getView().setLoading(false);

                }
        ));
    }

    private void reloadAfterDelay(int userId) {
        // Waits one second and then refetches on the main thread. The timer is added to the
        // composite disposable, so it can be cancelled together with the other requests.
        getCompositeDisposable().add(Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> fetchNotificationsFromScratch(userId, 1000)));
    }

    // Untyped notifications that belong to easy booking get the EASYBOOKING type
    private void handleIntegrationNotificationTypes(Notifications notifications) {
        // Entries that already have a type are left untouched.
        for (Notification.Data data : notifications.getData()) {
            if (data.getType() == null && NotificationHelper.isEasyBooking(data)) {
                data.setType(Notification.NotificationType.EASYBOOKING);
            }
        }

    }

    /**
     * Request body for marking notifications read: one user id and the ids of the notifications to
     * mark.
     */
    public static class NotificationRead {
        int userId;
        List<Integer> notificationIds;

        public NotificationRead(int userId, int notificationId) {
            this.userId = userId;
            // A single id is wrapped in a new one-element list, so both constructors produce the
            // same shape.
            this.notificationIds = new ArrayList<>();
            this.notificationIds.add(notificationId);
        }

        NotificationRead(int userId, ArrayList<Integer> notificationIds) {
            this.userId = userId;
            // The caller's list is stored as given, not copied.
            this.notificationIds = notificationIds;
        }
    }
}
