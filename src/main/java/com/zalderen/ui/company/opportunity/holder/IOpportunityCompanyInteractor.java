/*
 * Declares two network calls for opportunities, each built from a parameter map. One returns the
 * opportunity list wrapped in ResponseWrapper and the other returns the opportunity stats.
 */
package com.zalderen.ui.company.opportunity.holder;

import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.OpportunityStats;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IOpportunityCompanyInteractor extends IBaseInteractor {
    Observable<ResponseWrapper<Opportunity.Out.Data>> opportunities(Map<String, Object> parameters);

    Observable<OpportunityStats> fetchOpportunityStats(Map<String, Object> params);
}
