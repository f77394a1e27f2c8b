/*
 * View contract that receives opportunity stats, plus the progress callbacks of ProgressBaseView.
 */
package com.zalderen.ui.company.opportunity.holder;

import com.zalderen.data.model.OpportunityStats;
import com.zalderen.util.custom_views.ProgressBaseView;

public interface IOpportunityCompanyView extends ProgressBaseView {
    void onOpportunityStats(OpportunityStats opportunityStats);
}
