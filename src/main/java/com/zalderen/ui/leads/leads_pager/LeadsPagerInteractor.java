/*
 * Forwards paged lead requests to ApiService unchanged.
 */
package com.zalderen.ui.leads.leads_pager;

import com.zalderen.data.model.LeadModel;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class LeadsPagerInteractor implements ILeadsPagerInteractor {
    /**
     * Field-injected, so it is null until the members injector runs.
     */
    @Inject
    ApiService apiService;

    @Inject
    LeadsPagerInteractor() {}

    @Override
    public Observable<LeadModel> leads(Boolean isContact, Map<String, Object> filter, int limit, int start) {
        return apiService.leads(isContact, filter, limit, start);
    }
}
