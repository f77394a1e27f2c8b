/*
 * Data contract for meeting outcomes: appointment sends an Appointment.In request body for the
 * given id and emits the resulting appointment data.
 */
package com.zalderen.ui.meeting_outcome;

import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface IMeetingOutcomeInitialInteractor extends IBaseInteractor {

    Observable<ItemData<Appointment.Out.Data>> appointment(int id, @Body Appointment.In body);

}
