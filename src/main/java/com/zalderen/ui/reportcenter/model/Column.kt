/*
 * One report column: key, label, progress, percent, numerator, denominator and an optional
 * ProgressSpecial, parcelable through Parceler.
 */
package com.zalderen.ui.reportcenter.model

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class Column @ParcelConstructor constructor(
    val key : String,
    val label : String,
    val progress : Float,
    val percent : Float,
    val numerator : Float,
    val denominator : Float,
    val progressSpecial : ProgressSpecial?
)
