/*
 * Implements the holder interactor contract by passing each id straight to ApiService, sending
 * deleteOpportunity to its delete call and fetchOpportunity to its single-opportunity lookup
 * without caching or transforming the result.
 */
package com.zalderen.ui.opportunities.holder;

import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

public class OpportunityDetailsHolderInteractor implements IOpportunitiesDetailsHolderInteractor {
    /**
     * Set by field injection after construction, so injection must have run before either method
     * is called; the empty constructor leaves it null.
     */
    @Inject ApiService apiService;

    @Inject
    OpportunityDetailsHolderInteractor() { }

    @Override
    public Observable<ItemData<Opportunity.Out.Data>> deleteOpportunity(int id) {
        return apiService.deleteOpportunity(id);
    }

    @Override
    public Observable<ItemData<Opportunity.Out.Data>> fetchOpportunity(int id) {
        return apiService.opportunity(id);
    }
}
