/*
 * Declares the two requests the appointment-details presenter makes: fetching one appointment by
 * id, and fetching wrapped appointment data filtered by an options map.
 */
package com.zalderen.ui.appointment.holder;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IAppointmentDetailsHolderInteractor extends IBaseInteractor{
    Observable<Appointment.Out> appointments(int appointmentId);
    Observable<ResponseWrapper<Appointment.Out.Data>> appointments(Map<String, Object> options);
}
