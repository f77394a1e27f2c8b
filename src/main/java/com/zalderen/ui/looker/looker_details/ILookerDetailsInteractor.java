/*
 * Declares the data calls the Looker details screen needs: fetching one dashboard or one report,
 * each yielding a single Looker, and sending a favorite update for one item.
 */
package com.zalderen.ui.looker.looker_details;

import com.zalderen.data.model.Looker;
import com.zalderen.data.model.LookerItem;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface ILookerDetailsInteractor extends IBaseInteractor{

	Single<Looker> fetchLookerSingleDashboard(String lookerDashboard);

	Observable<ResponseItemWrapper<LookerItem>> favoriteLooker(String id, LookerItem body);

	Single<Looker> fetchLookerSingleReport(String lookerReport);
}
