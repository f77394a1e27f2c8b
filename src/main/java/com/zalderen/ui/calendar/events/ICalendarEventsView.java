/*
 * View contract that receives a deleted appointment and inherits progress display from
 * ProgressBaseView.
 */
package com.zalderen.ui.calendar.events;

import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.util.custom_views.ProgressBaseView;

public interface ICalendarEventsView extends ProgressBaseView{
    void onAppointmentDeleted(Appointment.Out.Data data);
}
