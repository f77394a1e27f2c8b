/*
 * Two overloads of appointments: one takes a filter map and returns an Observable of a
 * ResponseWrapper with a list, and the other takes an Appointment.In to save and returns a Single
 * of ItemData. Each forwards to the method of the same shape on ApiService.
 */
package com.zalderen.ui.appointment.creation;

import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;

/**
 * A thin pass-through to ApiService.
 */
public class AppointmentCreationInteractor implements IAppointmentCreationInteractor {

    /**
     * Set by field injection after the constructor runs, so it must be injected before either
     * method is called.
     */
    @Inject
    ApiService apiService;

    @Inject
    AppointmentCreationInteractor() {
    }

    @Override
    public Observable<ResponseWrapper<Appointment.Out.Data>> appointments(Map<String, Object> options) {
        return apiService.appointments(options);
    }

    @Override
    public Single<ItemData<Appointment.Out.Data>> appointments(Appointment.In in) {
        return apiService.appointments(in);
    }
}
