/*
 * Fetches event data for the details screen by passing each call straight to the injected
 * ApiService and returning its Observable unchanged, so subscribing, threading and errors are left
 * to the caller.
 */
package com.zalderen.ui.events.details;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.StandardIntegrationData;
import com.zalderen.data.model.event.EventPage;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class EventDetailsInteractor implements IEventDetailsInteractor {

    /**
     * Set by field injection after the constructor has run, so it is still null inside the
     * constructor.
     */
    @Inject
    ApiService apiService;

    @Inject
    EventDetailsInteractor() {}

    @Override
    public Observable<ResponseWrapper<EventPage>> eventPages(String id) {
        return apiService.eventPages(id);
    }

    @Override
    public Observable<ResponseBody> standardIntegrationData(StandardIntegrationData.In data) {
        return apiService.standardIntegrationData(data);
    }
}
