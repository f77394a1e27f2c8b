/*
 * Holds a non-null type string and its ProgressSpecialData payload, both read-only.
 */
package com.zalderen.ui.reportcenter.model

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class ProgressSpecial @ParcelConstructor constructor(

        val type: String,

        val data: ProgressSpecialData
)
