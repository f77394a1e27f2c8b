/*
 * Extends the base event with an activity type, description and end date. The base fields start
 * null because the superclass is built with its defaults.
 */
package com.zalderen.data.model.mixpanel.activity

import com.google.gson.annotations.SerializedName
import com.zalderen.data.model.mixpanel.MPEvent

open class MPActivityEvent(
        @SerializedName("Activity Type") var activityType: String? = null,
        @SerializedName("Activity Description") var activityDescription: String? = null,
        @SerializedName("End Date") var endDate: String? = null
) : MPEvent()
