/*
 * Declares the data holders for an appointment event: an action string with an untyped payload,
 * two wrappers that each carry one Appointment under a different JSON key, and the Appointment
 * itself.
 */
package com.zalderen.data.model.event

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
class AppointmentEvent {
    @Parcel
    class In @ParcelConstructor constructor(@JvmField var fields: Any, @JvmField var action: String)

    @Parcel
    class FieldAppointment {
        @SerializedName("appointment")
        @JvmField var appointment: Appointment? = null
    }

    @Parcel
    class FieldCall {
        @SerializedName("call")
        @JvmField var call: Appointment? = null
    }

    @Parcel
    class Appointment {
        @JvmField var description: String? = null
        @JvmField var id: Int = 0
    }
}
