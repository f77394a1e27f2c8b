/*
 * Sends event list requests to ApiService, passing the query map, page size and offset through
 * unchanged.
 */
package com.zalderen.ui.company.events;

import com.zalderen.data.model.event.EventModel;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class CompanyEventsInteractor implements ICompanyEventsInteractor {

    /**
     * Set by field injection after the constructor runs, so it is null until the members injector
     * or the factory has filled it.
     */
    @Inject
    ApiService apiService;

    @Inject
    CompanyEventsInteractor() {
    }

    @Override
    public Observable<EventModel> fetchEventsList(Map<String, Object> query, int limit, int offset) {
        return apiService.fetchEventsList(query, limit, offset);
    }
}
