/*
 * Presenter contract for loading one page of a company's or a contact's opportunities, selected by
 * offset, search query and list type.
 */
package com.zalderen.ui.company.opportunity.list;

import com.zalderen.ui.base.IBasePresenter;

public interface IOpportunityListPresenter<V extends IOpportunityListView, I extends IOpportunityListInteractor> extends IBasePresenter<V, I> {
    void fetchOpportunities(int clientId, boolean isCompany, int offset, String query, int type);
}
