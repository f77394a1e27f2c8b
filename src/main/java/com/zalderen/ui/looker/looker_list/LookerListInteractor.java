/*
 * Forwards each list request and its parameter map unchanged to the injected ApiService and
 * returns the resulting Single.
 */
package com.zalderen.ui.looker.looker_list;

import com.zalderen.data.model.LookerItem;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;

public class LookerListInteractor implements ILookerListInteractor{

	/**
	 * Assigned by injection after the constructor runs, so it is null before that.
	 */
	@Inject ApiService apiService;

	@Inject
	LookerListInteractor(){
	}

	@Override
	public Single<ResponseWrapper<LookerItem>> fetchLookerDashboards(Map<String, Object> params) {
		return apiService.fetchLookerDashboards(params);
	}

	@Override
	public Single<ResponseWrapper<LookerItem>> fetchLookerReports(Map<String, Object> params) {
		return apiService.fetchLookerReports(params);
	}
}
