/*
 * Event that may carry one appointment, or none for a plain calendar refresh.
 */
package com.zalderen.data.model.event;

import com.zalderen.data.model.appointment.Appointment;

public class UpdateCalendarEvent {

    private Appointment.Out.Data appointment;

    /**
     * Leaves appointment null, so getAppointment callers must handle null.
     */
    public UpdateCalendarEvent(){}
    public UpdateCalendarEvent(Appointment.Out.Data appointment) {
        this.appointment = appointment;
    }

    public Appointment.Out.Data getAppointment() {
        return appointment;
    }
}
