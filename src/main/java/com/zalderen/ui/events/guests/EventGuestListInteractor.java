/*
 * Passes the guest list's data requests straight to the injected ApiService and returns its RxJava
 * Observables unchanged, so threading, subscription and error handling are left to the caller.
 */
package com.zalderen.ui.events.guests;

import com.zalderen.data.model.CheckIn;
import com.zalderen.data.model.CheckInResponse;
import com.zalderen.data.model.ItemDataNoBase;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.event.EventGuest;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class EventGuestListInteractor implements IEventGuestListInteractor {

    @Inject
    ApiService apiService;

    @Inject
    EventGuestListInteractor() {
        // This constructor is intentionally empty. Nothing special is needed here.
    }

    @Override
    public Observable<ResponseWrapper<EventGuest>> eventGuests(String socialEventId, Map<String,Object> args) {
        return apiService.eventGuests(socialEventId, args);
    }

    @Override
    public Observable<ItemDataNoBase<CheckInResponse>> checkInContact(String eventId, String contactId, CheckIn.In inValue) {
        return apiService.checkInContact(eventId, contactId, inValue);
    }
}
