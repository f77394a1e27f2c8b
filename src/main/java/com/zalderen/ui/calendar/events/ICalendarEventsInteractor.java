package com.zalderen.ui.calendar.events;

import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

public interface ICalendarEventsInteractor extends IBaseInteractor {
    /**
     * Deletes the appointment with the given id.
     */
    Observable<Appointment.Out> appointments(int id);
}
