/*
 * Passes each details request straight to the injected ApiService and returns its reactive stream
 * unchanged. Subscribing, threading and error handling are left to the caller, which here is the
 * details presenter.
 */
package com.zalderen.ui.looker.looker_details;

import com.zalderen.data.model.Looker;
import com.zalderen.data.model.LookerItem;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;

public class LookerDetailsInteractor implements ILookerDetailsInteractor{

	/**
	 * Set by field injection after the constructor runs, so it is null until the injector has run
	 * and any call made before then throws.
	 */
	@Inject ApiService apiService;

	@Inject
	LookerDetailsInteractor(){
	}

	@Override
	public Single<Looker> fetchLookerSingleDashboard(String lookerDashboard) {
		return apiService.fetchLookerSingleDashboard(lookerDashboard);
	}

	@Override
	public Observable<ResponseItemWrapper<LookerItem>> favoriteLooker(String id, LookerItem body) {
		return apiService.favoriteLooker(id, body);
	}

	@Override
	public Single<Looker> fetchLookerSingleReport(String lookerReport) {
		return apiService.fetchLookerSingleReport(lookerReport);
	}
}
