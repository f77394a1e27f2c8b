/*
 * Connects the settings interactor to the view. Each call subscribes through
 * NetworkRequest.perform and adds the result to the CompositeDisposable given to the constructor.
 * On success it passes the wrapper's data to the view; on error it passes handleApiError's result
 * to onApiError. Neither call shows or hides progress. Results are dropped when no view is
 * attached.
 */
package com.zalderen.ui.notificationsettings

import com.zalderen.data.model.notifications.NotificationSetting
import com.zalderen.data.remote.api.NetworkRequest
import com.zalderen.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class NotificationSettingsPresenter<V : INotificationSettingsView, I : INotificationSettingsInteractor> @Inject constructor(
        baseInteractor: I,
        compositeDisposable: CompositeDisposable
) : BasePresenter<V, I>(baseInteractor, compositeDisposable), INotificationSettingsPresenter<V, I> {

    override fun fetchNotificationSettings() {
        compositeDisposable.add(NetworkRequest.perform(interactor!!.fetchNotificationSettings(),
                { notificationsResponse ->
                    if (!isViewNotAttached)
                        // Delivers the wrapper's data list, which the fragment allows to be null
                        // or empty.
                        view?.onNotificationSettings(notificationsResponse.data)

                },
                { error ->
                    if (!isViewNotAttached)
                        view?.onApiError(handleApiError(error, "fetchNotificationSettings()"))
                }
        ))
    }

    override fun postNotificationSetting(notificationSetting: NotificationSetting) {
        compositeDisposable.add(NetworkRequest.perform(interactor!!.postNotificationSetting(notificationSetting),
                { notificationResponse ->
                    if (!isViewNotAttached)
                        // Passes the setting from the response wrapper rather than the posted
                        // argument.
                        view?.onNotificationSettingUpdated(notificationResponse.data)
                },
                { error ->
                    if (!isViewNotAttached)
                        view?.onApiError(handleApiError(error, "postNotificationSetting()"))
                }
        ))
    }
}
