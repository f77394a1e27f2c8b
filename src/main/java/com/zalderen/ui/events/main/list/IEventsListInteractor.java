/*
 * Contract for the events list data source. It takes a filter map and returns a wrapped page of
 * events, and takes a comma-separated id string and returns social stats, both as Observables.
 */
package com.zalderen.ui.events.main.list;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.event.Event;
import com.zalderen.data.model.event.EventSocialStats;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IEventsListInteractor extends IBaseInteractor {

    Observable<ResponseWrapper<Event>> eventsList(Map<String, Object> args);

    Observable<EventSocialStats.Out> eventSocialStats(String ids);
}
