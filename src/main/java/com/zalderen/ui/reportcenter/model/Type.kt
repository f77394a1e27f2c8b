/*
 * Pairs a non-null name with a non-null family string.
 */
package com.zalderen.ui.reportcenter.model

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class Type @ParcelConstructor constructor(val name: String, val family: String)
