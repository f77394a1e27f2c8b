/*
 * Presenter contract for notification settings: load all settings, or send one changed setting to
 * the server.
 */
package com.zalderen.ui.notificationsettings

import com.zalderen.data.model.notifications.NotificationSetting
import com.zalderen.ui.base.IBasePresenter

interface INotificationSettingsPresenter<V : INotificationSettingsView, I : INotificationSettingsInteractor> : IBasePresenter<V, I> {

    fun fetchNotificationSettings()

    fun postNotificationSetting(notificationSetting: NotificationSetting)
}
