/*
 * Sends the app's analytics to Mixpanel. initMixpanel must run before any other method, because
 * every call goes through the lateinit mixpanelAPI and reading it earlier throws
 * UninitializedPropertyAccessException. setSelf stores the signed-in user and registers it as
 * super properties and people properties. Most public track methods first call trackIncrement to
 * add one to a "# of" people counter and stamp first and last times, then call trackEvent.
 * trackEvent refreshes $email and $name, sends the event (optionally with a Gson-serialized model
 * as properties) and identifies the people profile by an id built from client id and user id.
 */
package com.zalderen.managers

import android.content.Context

import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.zalderen.R
import com.zalderen.common.App
import com.zalderen.data.model.Account
import com.zalderen.data.model.BottomAction
import com.zalderen.data.model.Contact
import com.zalderen.data.model.Self
import com.zalderen.data.model.activity.Activity
import com.zalderen.data.model.appointment.Appointment
import com.zalderen.data.model.mixpanel.MPEvent
import com.zalderen.data.model.mixpanel.activity.MPActivityEvent
import com.zalderen.data.model.mixpanel.appointment.MPAppointmentEvent
import com.zalderen.data.model.mixpanel.error.MPErrorEvent
import com.zalderen.data.model.mixpanel.search.MPSearchEvent
import com.zalderen.util.AppUtils
import com.zalderen.util.DateUtils

import java.util.Date

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * This class manages all the analytics related ops.
 * Currently using Mixpanel under the hood
 */
class MixpanelManager(private val context: Context) {
    /**
     * Serializes the event model objects to JSON text, which the two-argument trackEvent parses
     * into a JSONObject of Mixpanel properties.
     */
    private val gson: Gson = Gson()
    /**
     * JvmName makes Java callers see mixpanelApi() rather than getMixpanelAPI(); the property
     * stays unset until initMixpanel assigns it.
     */
    @get:JvmName("mixpanelApi")
    lateinit var mixpanelAPI: MixpanelAPI
    /**
     * Null until setSelf runs. trackEvent and trackIncrement read it to build the distinct id, and
     * when it is null trackIncrement and the two-argument trackEvent identify as the not-logged-in
     * user instead.
     */
    private var self: Self.Out.Data? = null

    fun initMixpanel() {
        // Obtains the Mixpanel instance for this context and project token; call this once before
        // any tracking or identify call.
        mixpanelAPI = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN")
    }

    fun reset() {
        // Only the Mixpanel side is reset. The self field keeps the previous user until setSelf is
        // called again, so later distinct ids still use it.
        mixpanelAPI.reset()
    }

    fun flushMixpanel() {
        // Sends queued events now instead of waiting for the library's own upload schedule.
        mixpanelAPI.flush()
    }

    fun identify(userId: String) {
        // people can be null, in which case the safe call silently skips identification.
        mixpanelAPI.people?.identify(userId)
    }

    /**
     * self is stored before registering so that track calls made afterwards build the distinct id
     * from this user. Super properties then ride along on every event, and people properties go to
     * the profile.
     */
    fun setSelf(self: Self.Out.Data) {
        this.self = self
        registerSuperProps(self)
        registerPeopleProps(self)
    }

    private fun registerPeopleProps(self: Self.Out.Data) {
        val people = mixpanelAPI.people
        // Email is the anonymous-email resource text followed by the client id, so client id 42
        // gives that text with "42" appended; no real address is sent.
        val email = context.getString(R.string.mixpanel_anonym_user_email) + self.client.id
        people?.set("Email", email)
        people?.set("Language", self.language)
        people?.set("isAdmin", self.isAdministrator)
        people?.set("Customer ID", self.client.id)
        people?.set("Client Name", self.client.name)
        people?.set("Client Version", self.client.version)
        // The name is the capitalized prefix resource, client id, dot resource and user id. Client
        // 42 and user 7 give prefix + "42" + dot + "7", the same shape used as the distinct id in
        // the track methods.
        val name = context.getString(R.string.mixpanel_anonym_user_capital_with_space) + self.client.id + context.getString(R.string.dot) + self.id
        people?.set("Name", name)
    }

    /**
     * Sends the same keys as registerPeopleProps plus "Zalderen Plan", registered as super
     * properties so each later track call carries them automatically.
     */
    private fun registerSuperProps(self: Self.Out.Data) {
        val mSuperProperties = JSONObject()
        // registerSuperProperties sits inside the try, so if any put throws JSONException none of
        // these properties are registered; the error is only logged.
        try {
            val email = context.getString(R.string.mixpanel_anonym_user_email) + self.client.id
            mSuperProperties.put("Email", email)
            mSuperProperties.put("Language", self.language)
            mSuperProperties.put("isAdmin", self.isAdministrator)
            mSuperProperties.put("Customer ID", self.client.id)
            mSuperProperties.put("Client Name", self.client.name)
            mSuperProperties.put("Client Version", self.client.version)
            mSuperProperties.put("Zalderen Plan", self.version)
            val name = context.getString(R.string.mixpanel_anonym_user_capital_with_space) + self.client.id + context.getString(R.string.dot) + self.id
            mSuperProperties.put("Name", name)
            mixpanelAPI.registerSuperProperties(mSuperProperties)
        } catch (e: JSONException) {
            Timber.e("#registerSuperProps(): %s", e.toString())
        }
    }

    /**
     * Variant without event properties. $email and $name come from the user saved in shared
     * preferences, while the distinct id comes from the self field set by setSelf; the two sources
     * are read independently.
     */
    private fun trackEvent(eventName: String?) {
        val self = App.getInstance().sharedPreferenceManager.self
        setPeopleProps(self)
        mixpanelAPI.track(eventName)
        val distinctId = context.getString(R.string.mixpanel_anonym_user_capital_with_space) + this.self?.client?.id + context.getString(R.string.dot) + this.self?.id
        // Unlike the two-argument overload, there is no null check here; the id is always built
        // from this.self.
        mixpanelAPI.people?.identify(distinctId)
    }

    /**
     * The event model is turned into a JSON string by Gson and parsed back into a JSONObject. If
     * parsing throws JSONException, the catch logs it and neither the event nor the identify call
     * happens.
     */
    private fun trackEvent(eventName: String?, event: Any) {
        val self = App.getInstance().sharedPreferenceManager.self
        setPeopleProps(self)

        val jsonString = gson.toJson(event)
        try {
            val mSuperProperties = JSONObject(jsonString)
            mixpanelAPI.track(eventName, mSuperProperties)
            val distinctId = context.getString(R.string.mixpanel_anonym_user_capital_with_space) + this.self?.client?.id + context.getString(R.string.dot) + this.self?.id

            // Picks the identity: the not-logged-in resource text when setSelf was never called,
            // otherwise the prefix-client-dot-user id.
            if (this.self == null) {
                mixpanelAPI.people?.identify(context.getString(R.string.mixpanel_user_not_logged_in))
            } else {
                mixpanelAPI.people?.identify(distinctId)
            }
        } catch (e: JSONException) {
            Timber.e("#trackEvent(): %s", e.toString())
        }
    }

    /**
     * Writes Mixpanel's reserved $email and $name people keys; the dollar is escaped for Kotlin
     * string templates. When self is null, only $name is set to the not-logged-in text and $email
     * is left as it was.
     */
    private fun setPeopleProps(self: Self.Out.Data?) {
        if (self != null) {
            val email = context.getString(R.string.mixpanel_anonym_user_email) + self.client.id
            mixpanelAPI.people?.set("\$email", email)
            val name = context.getString(R.string.mixpanel_anonym_user_capital_with_space) + self.client.id + context.getString(R.string.dot) + self.id
            mixpanelAPI.people?.set("\$name", name)
        } else {
            mixpanelAPI.people?.set("\$name", context.getString(R.string.mixpanel_user_not_logged_in))
        }
    }

    /**
     * Identifies first so the counter lands on the right profile. Then it adds 1.0 to the counter.
     * setOnce keeps the first timestamp from the earliest call, and set overwrites the last
     * timestamp every time.
     */
    private fun trackIncrement(property: String, firstEvent: String, lastEvent: String) {
        val distinctId = context.getString(R.string.mixpanel_anonym_user_capital_with_space) + this.self?.client?.id + context.getString(R.string.dot) + this.self?.id
        if (this.self == null) {
            mixpanelAPI.people?.identify(context.getString(R.string.mixpanel_user_not_logged_in))
        } else {
            mixpanelAPI.people?.identify(distinctId)
        }
        mixpanelAPI.people?.increment(property, 1.0)
        // Minute precision with a literal T separator, no seconds or zone, in the app's default
        // locale.
        val curTime = DateUtils.formatDate(Date(), "yyyy-MM-dd'T'HH:mm", AppUtils.getDefaultLocaleString())
        mixpanelAPI.people?.setOnce(firstEvent, curTime)
        mixpanelAPI.people?.set(lastEvent, curTime)
    }

    /**
     * Unlike trackIncrement, it does not identify before incrementing and sets no "last"
     * timestamp; the counter goes to whatever identity is current, and trackEvent identifies only
     * afterwards.
     */
    fun trackMenuIncrement(event: String?, property: String?, firstEvent: String?) {
        mixpanelAPI.people?.increment(property, 1.0)
        val curTime = DateUtils.formatDate(Date(), "yyyy-MM-dd'T'HH:mm", AppUtils.getDefaultLocaleString())
        mixpanelAPI.people?.setOnce(firstEvent, curTime)
        trackEvent(event)
    }

    /**
     * Same increment and first-time stamp as trackMenuIncrement, but the event carries an MPEvent
     * with the caller's id, name and time as properties.
     */
    fun trackMiscIncrement(event: String?, property: String?, firstEvent: String?, id: Int, name: String) {
        mixpanelAPI.people?.increment(property, 1.0)
        val curTime = DateUtils.formatDate(Date(), "yyyy-MM-dd'T'HH:mm", AppUtils.getDefaultLocaleString())
        mixpanelAPI.people?.setOnce(firstEvent, curTime)
        val mpEvent = MPEvent()
        mpEvent.id = id
        mpEvent.clientName = name
        mpEvent.eventDate = DateUtils.formatDate(Date(), "yyyy-MM-dd'T'HH:mm", AppUtils.getDefaultLocaleString())
        trackEvent(event, mpEvent)
    }

    /**
     * Puts the plan on the people profile directly, then counts the open and sends "Open App".
     */
    fun trackAppOpen(self: Self.Out.Data) {
        mixpanelAPI.people?.set("Zalderen Plan", self.version)
        trackIncrement("# of App Opens", "First App Open", "Last App Open")
        trackEvent("Open App")
    }

    fun trackLogin() {
        trackIncrement("# of Logins", "First Login", "Last Login")
        trackEvent("Login")
    }

    /**
     * The four error fields are copied into the event model unchanged, so null arguments are
     * passed through as null.
     */
    fun trackError(errorMsg: String?, errorCode: String?, errorUrl: String?, viewName: String?) {
        trackIncrement("# of errors", "First User Presented Error", "Last User Presented Error")
        val mpErrorEvent = MPErrorEvent()
        mpErrorEvent.userPresentedErrorMsg = errorMsg
        mpErrorEvent.userPresenterErrorCode = errorCode
        mpErrorEvent.userPresenterErrorUrl = errorUrl
        mpErrorEvent.viewNameErrorOccurred = viewName
        trackEvent("User Presented Error", mpErrorEvent)
    }

    fun trackClickToCall() {
        trackIncrement("# of Click-to-call", "First Click-to-call", "Last Click-to-call")
        trackEvent("Click-to-call")
    }

    fun trackSearch(query: String?, numHits: Int) {
        trackIncrement("# of Searches", "First Search", "Last Search")
        // Sends the raw query text and the hit count as the event's properties.
        trackEvent("Search", MPSearchEvent(query, numHits))
    }

    fun trackViewActivityEvent(activity: Activity.Out.Data) {
        trackIncrement("# of Activities Viewed", "First Activity Viewed", "Last Activity Viewed")
        val activityEvent = MPActivityEvent()
        // The let block yields "" when activityType is null, and the same pattern guards client
        // below.
        activityEvent.activityType = activity.activityType.let { if (it != null) it.name else "" }
        activityEvent.activityDescription = activity.description ?: ""
        activityEvent.clientName = activity.client.let { if (it != null) it.name else "" }
        // Uses the activity's own date rather than the current time, unlike the create methods.
        activityEvent.eventDate = DateUtils.formatDate(activity.date, "yyyy-MM-dd'T'HH:mm",
                AppUtils.getDefaultLocaleString())
        trackEvent("View Activity", activityEvent)
    }

    fun trackCreateActivityEvent(activity: Activity.Out.Data) {
        trackIncrement("# of Activities Created", "First Activity Created", "Last Activity Created")
        val activityEvent = MPActivityEvent()
        // activityType.name is read without the null fallback used in the view methods, and
        // description is copied as is. Gson leaves null fields out of its output by default, so a
        // null description is simply absent from the event.
        activityEvent.activityType = activity.activityType.name
        activityEvent.activityDescription = activity.description
        activityEvent.clientName = activity.client.let { if (it != null) it.name else "" }
        activityEvent.eventDate = DateUtils.formatDate(Date(), "yyyy-MM-dd'T'HH:mm", AppUtils.getDefaultLocaleString())
        trackEvent("Create Activity", activityEvent)
    }

    /**
     * The close event reports endDate instead of eventDate and carries no description.
     */
    fun trackClosedActivityEvent(activity: Activity.Out.Data) {
        trackIncrement("# of Activities Closed", "First Activity Closed", "Last Activity Closed")
        val activityEvent = MPActivityEvent()
        activityEvent.activityType = activity.activityType.let { if (it != null) it.name else "" }
        activityEvent.clientName = activity.client.let { if (it != null) it.name else "" }
        activityEvent.endDate = DateUtils.formatDate(activity.endDate, "yyyy-MM-dd'T'HH:mm",
                AppUtils.getDefaultLocaleString())
        trackEvent("Close Activity", activityEvent)
    }

    fun trackViewTodoEvent(activity: Activity.Out.Data) {
        trackIncrement("# of Todos Viewed", "First Todo Viewed", "Last Todo Viewed")
        val activityEvent = MPActivityEvent()
        activityEvent.activityType = activity.activityType.let { if (it != null) it.name else "" }
        activityEvent.activityDescription = activity.description ?: ""
        activityEvent.clientName = activity.client.let { if (it != null) it.name else "" }
        activityEvent.eventDate = DateUtils.formatDate(activity.date, "yyyy-MM-dd'T'HH:mm",
                AppUtils.getDefaultLocaleString())
        trackEvent("View Todo", activityEvent)
    }

    fun trackCreateTodoEvent(activity: Activity.Out.Data) {
        trackIncrement("# of Todos Created", "First Todo Created", "Last Todo Created")
        val activityEvent = MPActivityEvent()
        activityEvent.activityType = activity.activityType.name
        activityEvent.activityDescription = activity.description
        activityEvent.clientName = activity.client.let { if (it != null) it.name else "" }
        activityEvent.eventDate = DateUtils.formatDate(Date(), "yyyy-MM-dd'T'HH:mm", AppUtils.getDefaultLocaleString())
        trackEvent("Create Todo", activityEvent)
    }

    fun trackCreatePhoneCallEvent(activity: Activity.Out.Data) {
        trackIncrement("# of Phone calls Created", "First Phone call Created",
                "Last Phone call Created")
        val activityEvent = MPActivityEvent()
        activityEvent.activityType = activity.activityType.name
        activityEvent.activityDescription = activity.description
        activityEvent.clientName = activity.client.let { if (it != null) it.name else "" }
        activityEvent.eventDate = DateUtils.formatDate(Date(), "yyyy-MM-dd'T'HH:mm", AppUtils.getDefaultLocaleString())
        trackEvent("Create Phone call", activityEvent)
    }

    fun trackViewAppointmentEvent(appointment: Appointment.Out.Data) {
        trackIncrement("# of Appointments Viewed", "First Appointment Viewed",
                "Last Appointment Viewed")
        val appointmentEvent = MPAppointmentEvent()
        appointmentEvent.appointmentType = appointment.activityType.let { if (it != null) it.name else "" }
        appointmentEvent.appointmentDescription = appointment.description ?: ""
        appointmentEvent.clientName = appointment.client.let { if (it != null) it.name else "" }
        appointmentEvent.eventDate = DateUtils.formatDate(appointment.date, "yyyy-MM-dd'T'HH:mm",
                AppUtils.getDefaultLocaleString())
        trackEvent("View Appointment", appointmentEvent)
    }

    fun trackCreateAppointmentEvent(appointment: Appointment.Out.Data) {
        trackIncrement("# of Appointments Created", "First Appointment Created",
                "Last Appointment Created")
        val appointmentEvent = MPAppointmentEvent()
        appointmentEvent.appointmentType = appointment.activityType.let { if (it != null) it.name else "" }
        appointmentEvent.appointmentDescription = appointment.description ?: ""
        appointmentEvent.clientName = appointment.client.let { if (it != null) it.name else "" }
        appointmentEvent.eventDate = DateUtils.formatDate(appointment.date, "yyyy-MM-dd'T'HH:mm",
                AppUtils.getDefaultLocaleString())
        trackEvent("Create Appointment", appointmentEvent)
    }

    fun trackViewCompanyEvent(company: Account.Out.Data?) {
        trackIncrement("# of Companies Viewed", "First Company Viewed", "Last Company Viewed")
        val companyEvent = MPEvent()
        // let { it } is a no-op; the result is the company id, or 0 when company or its id is
        // null.
        companyEvent.id = company?.id?.let { it } ?: 0
        // Both a null company and an empty name produce the fixed text "company name empty".
        companyEvent.clientName = if (company?.name?.isNotEmpty() == true) company.name else "company name empty"
        companyEvent.eventDate = DateUtils.formatDate(Date(), "yyyy-MM-dd'T'HH:mm", AppUtils.getDefaultLocaleString())
        trackEvent("View Company", companyEvent)
    }

    fun trackViewContactEvent(contact: Contact.Out.Data?) {
        trackIncrement("# of Contacts Viewed", "First Contact Viewed", "Last Contact Viewed")
        val contactEvent = MPEvent()
        contactEvent.id = contact?.id?.let { it } ?: 0
        // Same fallback as for companies: id 0 and the text "name empty" when the contact or its
        // name is missing.
        contactEvent.clientName = if (contact?.name?.isNotEmpty() == true) contact.name else "name empty"
        contactEvent.eventDate = DateUtils.formatDate(Date(), "yyyy-MM-dd'T'HH:mm", AppUtils.getDefaultLocaleString())
        trackEvent("View Contact", contactEvent)
    }

    /**
     * Call once with true when a screen appears to start Mixpanel's timer for that event name,
     * then with false and the same name so the tracked event includes the elapsed time. It calls
     * the library directly, so no people properties are set and no identify happens.
     */
    fun trackDurationSpentInScreen(screenEvent: String, isStartTime: Boolean) {
        if (isStartTime) {
            mixpanelAPI.timeEvent(screenEvent)
        } else {
            mixpanelAPI.track(screenEvent)
        }
    }

    fun onTrackCommonTaskItem(origin: String, task: BottomAction, id: Int, name: String) {
        var isCall = false
        // Any of the four call task ids counts as a call, whether for a single number or for
        // multiple numbers.
        if (task.id == "task_call_phone_number" ||
                task.id == "task_call_mobile_number" ||
                task.id == "task_call_phone_multiple" ||
                task.id == "task_call_mobile_multiple") {
            //Call
            isCall = true
        }

        var isSMS = false
        if (task.id == "task_send_sms" ||
                task.id == "task_send_mobile_sms") {
            isSMS = true
        }

        // Only four cases are sent: call or copy-phone-number, each from the company or the
        // contact origin. origin must equal one of the two origin string resources; any other
        // origin or task id falls through every branch and nothing is tracked.
        if (origin == context.getString(R.string.task_origin_company) && isCall) {
            trackMiscIncrement("Call Company From Details", "# of Call Company From Details",
                    "First Call Company From Details Clicked", id, name)
        } else if (origin == context.getString(R.string.task_origin_company) && isSMS) {
            // not tracked
        } else if (origin == context.getString(R.string.task_origin_company) && task.id == "task_copy_phone_number") {
            // Copying the mobile number is not treated like copying the phone number. Only
            // task_copy_phone_number reaches this call.
            trackMiscIncrement("Copy Company Number From Details", "# of Copy Company Number From Details",
                    "First Copy Company Number From Details Clicked", id, name)
        } else if (origin == context.getString(R.string.task_origin_company) && task.id == "task_copy_mobile_number") {
            // not tracked
        } else if (origin == context.getString(R.string.task_origin_company) && task.id == "task_send_email") {
            // not tracked
        } else if (origin == context.getString(R.string.task_origin_company) && task.id == "task_visit_link") {
            // not tracked
        } else if (origin == context.getString(R.string.task_origin_contact) && isCall) {
            // Same counter, first-time and event pattern as the company call branch, under
            // contact-specific names.
            trackMiscIncrement("Call Contact From Details", "# of Call Contact From Details",
                    "First Call Contact From Details Clicked", id, name)
        } else if (origin == context.getString(R.string.task_origin_contact) && isSMS) {
            // not tracked
        } else if (origin == context.getString(R.string.task_origin_contact) && task.id == "task_copy_phone_number") {
            // As with companies, only task_copy_phone_number is counted for contacts;
            // task_copy_mobile_number falls into an empty branch.
            trackMiscIncrement("Copy Contact Number From Details", "# of Copy Contact Number From Details",
                    "First Copy Contact Number From Details Clicked", id, name)
        } else if (origin == context.getString(R.string.task_origin_contact) && task.id == "task_copy_mobile_number") {
            // not tracked
        } else if (origin == context.getString(R.string.task_origin_contact) && task.id == "task_send_email") {
            // not tracked
        } else if (origin == context.getString(R.string.task_origin_contact) && task.id == "task_visit_link") {
            // not tracked
        }
    }
}
