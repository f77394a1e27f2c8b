/*
 * Returns a new mutable list of stakeholders sorted ascending by tag id.
 */
package com.zalderen.ui.tasks.select

import com.zalderen.data.model.Stakeholder

class CustomStakeholderListComparator {
    companion object {
        @JvmStatic
        fun sortStakeholderListByTagId(stakeholderList: List<Stakeholder>): MutableList<Stakeholder> {
            // Equal tag ids keep their input order.
            return stakeholderList.sortedWith(compareBy<Stakeholder> { it.tagId }).toMutableList()
        }
    }
}
