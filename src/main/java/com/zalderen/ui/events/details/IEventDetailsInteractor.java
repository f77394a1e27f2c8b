/*
 * Declares the two network calls the event details presenter relies on, each returning an
 * Observable: one for an event's pages by id, and one for integration data described by a
 * StandardIntegrationData.In.
 */
package com.zalderen.ui.events.details;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.StandardIntegrationData;
import com.zalderen.data.model.event.EventPage;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface IEventDetailsInteractor extends IBaseInteractor {

    Observable<ResponseWrapper<EventPage>> eventPages(String eventId);
    Observable<ResponseBody> standardIntegrationData(StandardIntegrationData.In in);

}
