/*
 * Data source for the leads screen: both methods pass their arguments unchanged to the ApiService
 * and return its Observable, leaving subscription to the caller. apiService is filled by field
 * injection after the empty constructor runs, so it stays null until Dagger has injected the
 * instance.
 */
package com.zalderen.ui.leads;

import com.zalderen.data.model.LeadModel;
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.ui.marketing_activity.AssignModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class LeadsInteractor implements ILeadsInteractor {

	@Inject
	ApiService apiService;

	@Inject
	LeadsInteractor() { // left empty
	}

	@Override public Observable<LeadModel> leads(Boolean showContact, Map<String, Object> params, int count, int start) {
		return apiService.leads(showContact, params, count, start);
	}

	@Override public Observable<AssignModel.Out> assignLead(int leadClientId, AssignModel.In item) {
		return apiService.assignLead(leadClientId, item);
	}
}
