package com.zalderen.ui.tasks.select

import com.zalderen.data.model.call_list.CallList

class CustomCallListComparator {

    companion object {
        // false sorts before true: the "no call list" entry first, then selected call lists
        @JvmStatic
        fun sortCallLists(callListList: MutableList<CallList>): MutableList<CallList> {
            // The sort is stable, so entries equal on both flags keep their input order. A new
            // list is returned and the input list is left unchanged.
            val sortedList = callListList.sortedWith(compareBy<CallList> { !it.isNoCallList }
                .thenBy { !it.isSelected })
            return sortedList.toMutableList()
        }
    }
}
