/*
 * Data record for a report widget, marked for Parceler so its constructor receives every decoded
 * field in the order read decodes them.
 */
package com.zalderen.ui.reportcenter.model

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class Widget @ParcelConstructor constructor(
    val id: String,
    val title: String,
    val type: String,
    val displayType: String,
    val legend: Boolean,
    val goal: Boolean,
    val numberFormat: String?,
    val isHitRate: Boolean?,
    val groupBy: List<String>,
    val filters: List<DashboardFilter>,
    var widgetDetails: WidgetDetails,
    val error: String?
)
