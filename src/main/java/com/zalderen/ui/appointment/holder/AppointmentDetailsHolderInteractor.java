/*
 * Forwards appointment requests to the injected ApiService. One overload looks up a single
 * appointment by id; the other passes a map of filter options and returns wrapped appointment
 * data.
 */
package com.zalderen.ui.appointment.holder;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class AppointmentDetailsHolderInteractor implements IAppointmentDetailsHolderInteractor{

    @Inject
    ApiService apiService;

    @Inject
    AppointmentDetailsHolderInteractor(){
    }

    @Override
    public Observable<Appointment.Out> appointments(int appointmentId) {
        return apiService.appointments(appointmentId);
    }

    @Override
    public Observable<ResponseWrapper<Appointment.Out.Data>> appointments(Map<String, Object> options) {
        return apiService.appointments(options);
    }

}
