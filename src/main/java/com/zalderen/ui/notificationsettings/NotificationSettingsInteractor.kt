/*
 * Implements the notification settings data calls by passing each one to the field-injected
 * ApiService and returning its Single unchanged. Posting sends the whole setting object in the
 * state the caller left it.
 */
package com.zalderen.ui.notificationsettings

import com.zalderen.data.model.ResponseItemWrapper
import com.zalderen.data.model.ResponseWrapper
import com.zalderen.data.model.notifications.NotificationSetting
import com.zalderen.data.remote.api.ApiService
import io.reactivex.Single
import javax.inject.Inject

class NotificationSettingsInteractor @Inject constructor() : INotificationSettingsInteractor {

    /**
     * Must be injected before either method is called.
     */
    @Inject
    lateinit var apiService: ApiService

    override fun fetchNotificationSettings(): Single<ResponseWrapper<NotificationSetting>> {
        return apiService.fetchNotificationSettings()
    }

    override fun postNotificationSetting(notificationSetting: NotificationSetting): Single<ResponseItemWrapper<NotificationSetting>> {
        return apiService.postNotificationSetting(notificationSetting)
    }
}
