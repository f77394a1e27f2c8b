/*
 * Presenter contract with one call that fetches stats by id; the isCompany flag says whether the
 * id is an account's or a contact's.
 */
package com.zalderen.ui.company.opportunity.holder;

import com.zalderen.ui.base.IBasePresenter;

public interface IOpportunityCompanyPresenter<V extends IOpportunityCompanyView, I extends IOpportunityCompanyInteractor> extends IBasePresenter<V, I> {
    void fetchOpportunityStats(int id, boolean isCompany);
}
