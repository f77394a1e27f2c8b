/*
 * Presenter contract for the opportunity holder screen, tied to a holder view type V and
 * interactor type I. Edit and delete take the whole opportunity, while fetch takes only its id.
 */
package com.zalderen.ui.opportunities.holder;

import com.zalderen.data.model.Opportunity;
import com.zalderen.ui.base.IBasePresenter;

public interface IOpportunityDetailsHolderPresenter<V extends IOpportunityDetailsHolderView, I extends IOpportunitiesDetailsHolderInteractor>
        extends IBasePresenter<V, I> {
    void editOpportunity(Opportunity.Out.Data opportunity);
    void deleteOpportunity(Opportunity.Out.Data opportunity);
    void fetchOpportunity(int id);
}
