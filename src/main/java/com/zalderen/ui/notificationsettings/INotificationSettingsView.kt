/*
 * Callbacks for the settings screen: the full fetched list, and one setting after an update
 * succeeds.
 */
package com.zalderen.ui.notificationsettings

import com.zalderen.data.model.notifications.NotificationSetting
import com.zalderen.ui.base.BaseView

interface INotificationSettingsView: BaseView {

    fun onNotificationSettingUpdated(notificationSettings: NotificationSetting)

    fun onNotificationSettings(notificationSettings: List<NotificationSetting>)
}
