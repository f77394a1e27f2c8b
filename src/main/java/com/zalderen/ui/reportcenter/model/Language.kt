/*
 * Holds five nullable strings describing a language; only firstGrouping can be reassigned after
 * construction.
 */
package com.zalderen.ui.reportcenter.model

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class Language @ParcelConstructor constructor(

    val goal: String?,

    val progress: String?,

    val remaining: String?,

    val title: String?,

    var firstGrouping: String?
)
