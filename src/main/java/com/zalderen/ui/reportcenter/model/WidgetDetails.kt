/*
 * Carries the data behind one report widget as a Parceler parcel type built through its
 * constructor; field names and order must stay in step with the hand-written
 * WidgetDetails$$Parcelable, which reads them by name.
 */
package com.zalderen.ui.reportcenter.model

import java.util.HashMap
import java.util.LinkedHashMap

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class WidgetDetails @ParcelConstructor constructor(
    val type: Type,
    val language: Language?,
    val datatype: DataType,
    val currency: String?,
    val rows: List<Row>,
    val total: Total?,
    val colors: LinkedHashMap<String, Color>,
    var hasGoal: Boolean,
    var columnLabels: HashMap<String, String>?,
    var error: String?
) //NOTE! Update WidgetDetails$$Parcelable
