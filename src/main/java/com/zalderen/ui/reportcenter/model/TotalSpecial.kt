/*
 * Holds percent, numerator and denominator, plus an optional ordered map of nested TotalSpecial
 * values.
 */
package com.zalderen.ui.reportcenter.model

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class TotalSpecial @ParcelConstructor constructor(val percent: Float, val numerator: Float, val denominator: Float, val columnData: LinkedHashMap<String, TotalSpecial>?)
