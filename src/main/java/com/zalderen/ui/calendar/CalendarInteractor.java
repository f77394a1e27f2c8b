/*
 * Data access for the calendar screen. Each method passes its arguments unchanged to the injected
 * ApiService and returns that Observable without subscribing, so the caller decides threading and
 * error handling. apiService is set by field injection after the @Inject constructor runs, so it
 * stays null until injection has finished.
 */
package com.zalderen.ui.calendar;

import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.User;
import com.zalderen.data.model.UserAppointments;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class CalendarInteractor implements ICalendarInteractor {
    @Inject
    ApiService apiService;

    @Inject
    CalendarInteractor() {

    }

    @Override
    public Observable<ResponseWrapper<Appointment.Out.Data>> appointments(Map<String, Object> query) {
        return apiService.appointments(query);
    }

    @Override
    public Observable<ResponseWrapper<User>> users(Map<String, Object> params) {
        return apiService.users(params);
    }

    @Override
    public Observable<Appointment.Out> appointments(int id) {
        return apiService.appointments(id);
    }

    @Override
    public Observable<ResponseItemWrapper<UserAppointments>> getAppointmentsReports(Map<String, Object> params) {
        return apiService.getAppointmentsReports(params);
    }

}
