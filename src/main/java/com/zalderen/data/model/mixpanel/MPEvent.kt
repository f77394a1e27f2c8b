/*
 * Base event with a nullable id, client name and event date, which Gson serializes under the
 * spaced keys.
 */
package com.zalderen.data.model.mixpanel

import com.google.gson.annotations.SerializedName

open class MPEvent(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("Client Name") var clientName: String? = null,
    @SerializedName("Event Date") var eventDate: String? = null
)
