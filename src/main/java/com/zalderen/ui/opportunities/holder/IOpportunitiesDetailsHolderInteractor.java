/*
 * Declares the data calls the opportunity holder screen needs: delete and fetch one opportunity by
 * numeric id, each returning an Observable of a wrapped Opportunity.Out.Data result.
 */
package com.zalderen.ui.opportunities.holder;

import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.Opportunity;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

public interface IOpportunitiesDetailsHolderInteractor extends IBaseInteractor {
    Observable<ItemData<Opportunity.Out.Data>> deleteOpportunity(int id);
    Observable<ItemData<Opportunity.Out.Data>> fetchOpportunity(int id);

}
