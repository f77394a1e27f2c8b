/*
 * Data source for the events list. Each method passes the presenter's arguments straight to
 * ApiService and returns its Observable. apiService is field-injected, so it is null until members
 * injection has run, which EventsListInteractor_Factory does right after construction.
 */
package com.zalderen.ui.events.main.list;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.event.Event;
import com.zalderen.data.model.event.EventSocialStats;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class EventsListInteractor implements IEventsListInteractor {

    @Inject
    ApiService apiService;

    @Inject
    EventsListInteractor() {
    }

    @Override
    public Observable<ResponseWrapper<Event>> eventsList(Map<String, Object> args) {
        return apiService.eventsList(args);
    }

    @Override
    public Observable<EventSocialStats.Out> eventSocialStats(String ids) {
        return apiService.eventSocialStats(ids);
    }
}
