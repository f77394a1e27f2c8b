/*
 * Callbacks the holder presenter invokes on its screen for an edit request, a completed delete and
 * a fetched opportunity, alongside the progress handling inherited from ProgressBaseView.
 */
package com.zalderen.ui.opportunities.holder;

import com.zalderen.data.model.Opportunity;
import com.zalderen.util.custom_views.ProgressBaseView;

public interface IOpportunityDetailsHolderView extends ProgressBaseView {
    void onEditOpportunity(Opportunity.Out.Data opportunity);
    void onDeleteOpportunity();
    void onOpportunityFetched(Opportunity.Out.Data opportunity);
}
