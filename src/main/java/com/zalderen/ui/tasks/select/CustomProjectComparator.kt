package com.zalderen.ui.tasks.select

import com.zalderen.data.model.Project

class CustomProjectComparator {
    companion object {
        // false sorts before true: the "no campaign" entry first, then selected projects
        @JvmStatic
        fun sortProjectByNoCampaign(projectList: List<Project>): MutableList<Project> {
            // Only these two flags decide the order. Projects equal on both keep their input
            // order.
            return projectList.sortedWith(compareBy<Project> { !it.isNoCampaign }
                .thenBy { !it.isSelected }).toMutableList()
        }
    }
}
