/*
 * Passes both opportunity requests straight to the injected ApiService and returns its Observables
 * unchanged, adding no parameters, caching or scheduling.
 */
package com.zalderen.ui.company.opportunity.holder;

import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.OpportunityStats;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class OpportunityCompanyInteractor implements IOpportunityCompanyInteractor {

    @Inject
    ApiService apiService;

    /**
     * apiService is field-injected, so it is still null when this constructor returns and is set
     * only in a later injection step.
     */
    @Inject
    OpportunityCompanyInteractor() {
    }

    @Override
    public Observable<ResponseWrapper<Opportunity.Out.Data>> opportunities(final Map<String, Object> params) {
        return apiService.opportunities(params);
    }

    @Override
    public Observable<OpportunityStats> fetchOpportunityStats(Map<String, Object> params) {
        return apiService.getOpportunityStats(params);
    }
}
