/*
 * Callbacks the presenter fires after a successful assignment and after the ranges are stored.
 */
package com.zalderen.ui.leads.lead_filter;

import com.zalderen.ui.base.BaseView;

public interface ILeadFilterView extends BaseView {

    void refreshLeads();

    void onFiltersRangeReady();
}
