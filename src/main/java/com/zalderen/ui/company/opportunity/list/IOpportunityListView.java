/*
 * View contract for the opportunity list, adding page delivery and an empty-state toggle to the
 * progress methods of ProgressBaseView.
 */
package com.zalderen.ui.company.opportunity.list;

import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.util.custom_views.ProgressBaseView;

public interface IOpportunityListView  extends ProgressBaseView {
    void onOpportunities(ResponseWrapper<Opportunity.Out.Data> body);
    void showEmptyView(boolean show);
}
