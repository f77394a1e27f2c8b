/*
 * Forwards an appointment update for the given id to the injected ApiService and returns its
 * observable unchanged. The service is set as a field after construction.
 */
package com.zalderen.ui.meeting_outcome;

import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

public class MeetingOutcomeInitialInteractor implements IMeetingOutcomeInitialInteractor {

    @Inject
    MeetingOutcomeInitialInteractor() {}

    @Inject
    ApiService apiService;

    @Override
    public Observable<ItemData<Appointment.Out.Data>> appointment(int id, Appointment.In appointment) {
        return apiService.appointment(id, appointment);
    }
}
