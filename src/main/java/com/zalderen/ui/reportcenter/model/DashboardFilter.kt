/*
 * Holds one filter as attribute, comparison and value strings, which Parceler builds through the
 * annotated constructor.
 */
package com.zalderen.ui.reportcenter.model

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class DashboardFilter @ParcelConstructor constructor(
        val attribute: String,
        val comparison: String,
        val value: String
)
