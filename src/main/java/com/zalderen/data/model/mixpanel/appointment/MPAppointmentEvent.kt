/*
 * Extends the base event with an appointment type, description and end date, built the same way as
 * the activity event. Unlike that class, this one is final and cannot be subclassed.
 */
package com.zalderen.data.model.mixpanel.appointment

import com.google.gson.annotations.SerializedName
import com.zalderen.data.model.mixpanel.MPEvent

class MPAppointmentEvent (
        @SerializedName("Appointment Type") var appointmentType: String? = null,
        @SerializedName("Appointment Description") var appointmentDescription: String? = null,
        @SerializedName("End Date") var endDate: String? = null
) : MPEvent()
