/*
 * Interactor that passes a prepared parameter map unchanged to ApiService.fetchOpportunities and
 * returns its Observable. apiService is set by field injection after the constructor has run.
 */
package com.zalderen.ui.company.opportunity.list;

import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class OpportunityListInteractor implements IOpportunityListInteractor {

    @Inject
    ApiService apiService;

    @Inject
    OpportunityListInteractor() { }

    @Override
    public Observable<ResponseWrapper<Opportunity.Out.Data>> opportunities(Map<String, Object> params) {
        return apiService.fetchOpportunities(params);
    }
    
}
