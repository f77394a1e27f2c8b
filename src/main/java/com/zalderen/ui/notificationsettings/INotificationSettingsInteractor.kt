/*
 * Declares the notification settings data calls. Fetching returns all settings in a list wrapper.
 * Posting sends one setting and gets back a single-item wrapper.
 */
package com.zalderen.ui.notificationsettings

import com.zalderen.data.model.ResponseItemWrapper
import com.zalderen.data.model.ResponseWrapper
import com.zalderen.data.model.notifications.NotificationSetting
import com.zalderen.ui.base.IBaseInteractor
import io.reactivex.Single

interface INotificationSettingsInteractor : IBaseInteractor {

    fun fetchNotificationSettings(): Single<ResponseWrapper<NotificationSetting>>

    fun postNotificationSetting(notificationSetting: NotificationSetting): Single<ResponseItemWrapper<NotificationSetting>>
}
