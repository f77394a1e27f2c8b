/*
 * Interactor contract for the opportunity list: opportunities takes a map of query parameters and
 * returns an Observable of one wrapped page of opportunity data.
 */
package com.zalderen.ui.company.opportunity.list;

import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IOpportunityListInteractor extends IBaseInteractor {
    Observable<ResponseWrapper<Opportunity.Out.Data>> opportunities(Map<String, Object> params);
}
