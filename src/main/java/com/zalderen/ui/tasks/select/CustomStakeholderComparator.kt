/*
 * Sorts stakeholders by header label, breaking ties by type order, into a new mutable list.
 */
package com.zalderen.ui.tasks.select

import com.zalderen.data.model.Stakeholder

class CustomStakeholderComparator {
    companion object {
        @JvmStatic
        fun sortStakeholdersByHeaderValue(stakeholderList:List<Stakeholder>): MutableList<Stakeholder> {
            // Stakeholders equal on both keys keep their input order.
            return stakeholderList.sortedWith(compareBy<Stakeholder> { it.headerLabel }.thenBy { it.typeOrder }).toMutableList()
        }
    }
}
