/*
 * Declares the data calls the calendar screen needs: appointment lists and user lists from query
 * maps, a single appointment by id, and appointment reports. List results come wrapped in
 * ResponseWrapper and reports in ResponseItemWrapper.
 */
package com.zalderen.ui.calendar;

import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.User;
import com.zalderen.data.model.UserAppointments;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface ICalendarInteractor extends IBaseInteractor {
    Observable<ResponseWrapper<Appointment.Out.Data>> appointments(Map<String, Object> queries);

    Observable<ResponseWrapper<User>> users(Map<String, Object> params);

    Observable<Appointment.Out> appointments(int appointmentId);

    Observable<ResponseItemWrapper<UserAppointments>> getAppointmentsReports(Map<String, Object> params);
}
