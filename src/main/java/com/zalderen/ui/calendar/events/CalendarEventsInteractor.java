/*
 * Fetches appointment data for an id by delegating to the injected ApiService and returning its
 * Observable unchanged; Dagger fills apiService after the no-argument constructor runs.
 */
package com.zalderen.ui.calendar.events;

import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CalendarEventsInteractor implements ICalendarEventsInteractor {

    @Inject
    ApiService apiService;

    @Inject
    CalendarEventsInteractor() {
        //empty provider constructor required by dagger
    }

    /**
     * Until field injection has run, apiService is null, so this must not be called on an instance
     * built with new alone.
     */
    @Override
    public Observable<Appointment.Out> appointments(int id) {
        return apiService.appointments(id);
    }
}
