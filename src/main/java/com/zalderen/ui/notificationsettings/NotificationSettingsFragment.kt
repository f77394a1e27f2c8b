/*
 * Shows one switch for each notification type in a fixed list, merging the server's settings over
 * enabled defaults. When the view is created, it attaches itself to the presenter, requests the
 * settings and asks the activity to hide the toolbar. The list arrives in onNotificationSettings,
 * which keys the server settings by entity, fills any gaps with defaults and inflates one row per
 * setting. Toggling a switch changes that setting's mobile flag and posts the setting through the
 * presenter. Destroying the view asks the activity to show the toolbar again.
 */
package com.zalderen.ui.notificationsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import butterknife.BindView
import butterknife.OnClick
import com.zalderen.R
import com.zalderen.data.model.notifications.NotificationSetting
import com.zalderen.ui.base.BaseFragment
import com.zalderen.util.AppUtils
import com.zalderen.util.TransactionUtils
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils

open class NotificationSettingsFragment : BaseFragment<View>(), INotificationSettingsView {

    @BindView(R.id.container_notification_settings)
    lateinit var containerNotifications: LinearLayout

    /**
     * Injected in onCreate, which runs before onViewCreated uses it.
     */
    @Inject
    lateinit var notificationSettingsPresenter: NotificationSettingsPresenter<INotificationSettingsView, INotificationSettingsInteractor>

    /**
     * Sets the rows shown and their order; server settings for any other entity are never
     * displayed.
     */
    private val notifications: List<String> = listOf("activity", "appointment", "appointmentoutcome", "order", "assigned", "visit", "esign")

    override fun getLayoutId() = R.layout.fragment_notification_settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here so that the presenter exists before onViewCreated attaches
        // to it.
        fragmentComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching comes before the fetch, because the presenter only delivers results while a
        // view is attached.
        notificationSettingsPresenter.onAttach(this)

        notificationSettingsPresenter.fetchNotificationSettings()
        // Paired with the show-toolbar action sent from onDestroyView.
        TransactionUtils.sendActionToActivity("action_hide_toolbar", NotificationSettingsFragment::class.simpleName, fragmentInteractionCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        TransactionUtils.sendActionToActivity("action_show_toolbar", NotificationSettingsFragment::class.simpleName, fragmentInteractionCallback)
    }

    override fun onNotificationSettings(notificationSettings: List<NotificationSetting>) {
        // Later settings with the same entity overwrite earlier ones. A null entity becomes the
        // key "null" through toString, which matches no listed entity.
        var mappedWithEntity: HashMap<String, NotificationSetting> = hashMapOf()

        // When the list is null or empty, the map stays empty and every row falls back to a
        // default.
        if (!AppUtils.isNullOrEmpty(notificationSettings)) {
            for (setting in notificationSettings) {
                mappedWithEntity[setting.entity.toString()] = setting
            }
        }

        renderNotificationSettings(generateNotificationSettingsWithServerState(mappedWithEntity))
    }

    /**
     * Appends one row per setting to the container, in list order.
     */
    private fun renderNotificationSettings(notificationSettings: List<NotificationSetting>){
        for (setting: NotificationSetting in notificationSettings) {
            // With a null root, the item's own layout_ attributes are not applied while inflating.
            val item = LayoutInflater.from(context).inflate(R.layout.notification_setting_item, null)
            val label = item.findViewById<TextView>(R.id.notification_setting_label)
            val switch = item.findViewById<SwitchCompat>(R.id.notification_setting_switch)
            // The entity is resolved to display text, lowercased, and then only its first letter
            // is capitalised; for example, "Appointment Outcome" shows as "Appointment outcome". A
            // null entity leaves the label null.
            label.text = setting.entity?.let {
                StringUtils.capitalize(resolveNotificationSettingLabel(it).toLowerCase())
            }
            // The switch reflects only the mobile flag; enabled is not shown.
            switch.isChecked = setting.mobile

            // The listener is set after isChecked, so setting the initial state does not post
            // anything. Each listener captures its own row's setting object.
            switch.setOnCheckedChangeListener { _, isChecked ->
                onNotificationSettingChanged(setting, isChecked)
            }

            containerNotifications.addView(item)
        }
    }

    /**
     * Maps an entity to a string resource and returns any unlisted value unchanged. Matching is
     * case-sensitive, so "Activity" falls through as is.
     */
    private fun resolveNotificationSettingLabel(serverLabel: String): String {
        var label = serverLabel

        when (serverLabel) {
            "activity" -> label = getString(R.string.activity)
            "NOTIFICATION" -> label = getString(R.string.notifications)
            "submit" -> label = getString(R.string.form_submits)
            "REMINDER" -> label = getString(R.string.notificationSetting_reminders)
            "import" -> label = getString(R.string.notificationSetting_import)
            "assigned" -> label = getString(R.string.notificationSetting_assigned_lead)
            "appcallback" -> label = getString(R.string.notificationSetting_appDirectory)

            "appointment"-> label = getString(R.string.appointment)
            "visit"-> label = getString(R.string.visit)
            "appointmentoutcome"-> label = getString(R.string.appointment_outcome)
            "order"-> label = getString(R.string.order)
            "esign"-> label = getString(R.string.e_sign)

        }
        return label
    }

    @OnClick(R.id.btn_back)
    fun onBackClicked() {
        // Back navigation is left to the activity.
        TransactionUtils.sendActionToActivity("action_back_pressed", NotificationSettingsFragment::class.simpleName, fragmentInteractionCallback)
    }

    private fun onNotificationSettingChanged(notificationSetting: NotificationSetting, isChecked: Boolean) {
        // Changes the shared instance in place, so later toggles of the same row post the latest
        // state.
        notificationSetting.mobile = isChecked
        notificationSettingsPresenter.postNotificationSetting(notificationSetting)
    }

    /**
     * Sets mobile notification settings to True if server doesn't have this a notification setting for NotificationSetting.entity
     */
    private fun generateNotificationSettingsWithServerState(
            serverNotificationSettings: HashMap<String, NotificationSetting>
    ): List<NotificationSetting> {

        // The result follows the order of notifications, not the order in which the server
        // returned them.
        var notificationSettings: MutableList<NotificationSetting> = mutableListOf()

        for (entity in notifications) {
            var notificationSetting: NotificationSetting

            if (serverNotificationSettings.containsKey(entity)) {
                // Entity notification setting is present on server, so we take it
                notificationSetting = serverNotificationSettings[entity]!!
            }
            else {
                // Entity notification setting is not present on server, so we generate a new one and
                // set all enabled to true
                notificationSetting = NotificationSetting()
                // Defaults are type NOTIFICATION with mobile and enabled both true. For example,
                // if the server returns only "order", six rows start switched on and order shows
                // its stored state.
                notificationSetting.type = "NOTIFICATION"
                notificationSetting.entity = entity
                notificationSetting.mobile = true
                notificationSetting.enabled = true
            }

            notificationSettings.add(notificationSetting)
        }

        return notificationSettings
    }

    /**
     * Nothing to do here: the switch already shows the new state, and the changed object holds it.
     */
    override fun onNotificationSettingUpdated(notificationSettings: NotificationSetting) { }

    companion object {

        @JvmStatic
        fun newInstance(): NotificationSettingsFragment {
            val fragment = NotificationSettingsFragment()
            val args = Bundle()

            fragment.arguments = args
            return fragment
        }
    }
}
