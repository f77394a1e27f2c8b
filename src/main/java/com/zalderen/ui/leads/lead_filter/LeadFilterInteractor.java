/*
 * Passes each lead filter request straight to the injected ApiService and returns its Observable
 * unchanged, adding no threading, caching or mapping.
 */
package com.zalderen.ui.leads.lead_filter;

import com.zalderen.data.model.LeadModel;
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.ui.marketing_activity.AssignModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class LeadFilterInteractor implements ILeadFilterInteractor {
    /**
     * Set by field injection after construction, so it is null until the members injector has run,
     * and any call made before then dereferences null.
     */
    @Inject
    ApiService apiService;

    @Inject
    LeadFilterInteractor() {}

    @Override
    public Observable<AssignModel.Out> assignLead(int accountClientId, AssignModel.In query) {
        return apiService.assignLead(accountClientId, query);
    }

    @Override
    public Observable<LeadModel> scoreRange(Boolean isContact, Map<String, Object> sort) {
        return apiService.scoreRange(isContact, sort);
    }

    @Override
    public Observable<LeadModel> eventsNumberRange(Boolean isContact, Map<String, Object> sort) {
        return apiService.eventsNumberRange(isContact, sort);
    }
}
