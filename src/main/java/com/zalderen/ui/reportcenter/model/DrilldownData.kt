/*
 * Holds a drilldown view's title, subtitle and child rows, each defaulting to empty.
 */
package com.zalderen.ui.reportcenter.model

data class DrilldownData (
        var title: String = "",
        val subtitle: String = "",
        val rows: List<ChildRow> = emptyList()
)
