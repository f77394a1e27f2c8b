/*
 * Holds a progress string with an optional goal and remaining, which Parceler builds through the
 * annotated constructor.
 */
package com.zalderen.ui.reportcenter.model

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class DataType @ParcelConstructor constructor(
        val goal: String?,
        val progress: String,
        val remaining: String?
) {
}
