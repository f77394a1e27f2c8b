/*
 * Carries the event list request for the presenter by passing the filter map unchanged to
 * ApiService.eventsList. apiService is set by field injection after the constructor runs.
 */
package com.zalderen.ui.events.main.holder;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.event.Event;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class EventListsHolderInteractor implements IEventListsHolderInteractor {

    @Inject ApiService apiService;

    @Inject
    EventListsHolderInteractor() {}

    @Override
    public Observable<ResponseWrapper<Event>> eventsList(Map<String, Object> args) {
        return this.apiService.eventsList(args);
    }
}
