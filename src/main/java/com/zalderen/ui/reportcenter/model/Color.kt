/*
 * Pairs a display label with a color string, parcelable through Parceler.
 */
package com.zalderen.ui.reportcenter.model

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class Color @ParcelConstructor constructor(
    val label : String,
    val color : String
)
