package com.zalderen.ui.tasks.select

import com.zalderen.data.model.Opportunity

class CustomOpportunityComparator {
    companion object {
        // false sorts before true: the "no opportunity" entry first, then selected opportunities
        @JvmStatic
        fun sortProjectByNoCampaign(opportunityList: List<Opportunity.Out.Data>): MutableList<Opportunity.Out.Data> {
            // Opportunities equal on both flags keep their input order because the sort is stable.
            // A new list is returned and the input is left unchanged.
            return opportunityList.sortedWith(compareBy<Opportunity.Out.Data> { !it.isNoOpportunity }
                .thenBy { !it.isSelected }).toMutableList()
        }
    }
}
