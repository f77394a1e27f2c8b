/*
 * Holds a dashboard's identity, audit fields, filters, widgets, users and sidebar display state,
 * and its var fields can be changed in place.
 */
package com.zalderen.ui.reportcenter.model

/**
 * Every property has a default, so a dashboard can be built with no arguments.
 */
data class Dashboard (
        val id: String = "",
        var name: String = "",
        val description: String = "",
        val users: List<Int> = emptyList(),
        val filters: List<DashboardFilter> = emptyList(),
        val widgets: List<Widget> = emptyList(),
        val regBy: Long? = 0,
        val regDate: String? = null,
        val modBy: Long? = null,
        val modDate: String? = null,
        var selected: Boolean = false,
        var icon: String = "",
        var isHeader: Boolean = false,
        val sidebarGroup: String = "",
        var priority: Int = 0
)
