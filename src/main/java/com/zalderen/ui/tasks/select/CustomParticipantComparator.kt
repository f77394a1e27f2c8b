/*
 * Orders participants with selected ones first, and contacts ahead of non-contacts within each
 * group, returning a new mutable list.
 */
package com.zalderen.ui.tasks.select

import com.zalderen.data.model.appointment.Participant

class CustomParticipantComparator {
    companion object {
        // false sorts before true: selected participants first, then contacts
        @JvmStatic
        fun sortParticipantList(participantList: List<Participant>): MutableList<Participant> {
            // The sort is stable, so ties keep their input order.
            val sortedList = participantList.sortedWith(compareBy<Participant> { !it.isSelected }
                .thenBy { !it.resolveIsContact() })
            return sortedList.toMutableList()
        }
    }
}
