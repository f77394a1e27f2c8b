/*
 * Presenter contract for deleting an appointment, where the result is reported back through
 * ICalendarEventsView.
 */
package com.zalderen.ui.calendar.events;

import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.ui.base.IBasePresenter;

public interface ICalendarEventsPresenter <V extends ICalendarEventsView, I extends ICalendarEventsInteractor> extends IBasePresenter<V, I> {
    void deleteAppointment(Appointment.Out.Data data);
}
