/*
 * Links each sidebar group string to its header label resource and its sort priority.
 */
package com.zalderen.ui.main.report_centre

import com.zalderen.R

enum class SidebarGroupEnum(val paramName: String, val description: Int, val priority: Int) {
    CREATED("created", R.string.report_centre_dashboard_created_by_me, 1),
    SHARED("shared", R.string.shared_with_me, 2),
    STANDARD("standard", R.string.report_centre_dashboard_created_by_zalderen, 3)
}
