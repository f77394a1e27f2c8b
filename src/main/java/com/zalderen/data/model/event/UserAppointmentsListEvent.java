/*
 * Event that carries a list of appointments together with an int id.
 */
package com.zalderen.data.model.event;

import com.zalderen.data.model.appointment.Appointment;

import java.util.ArrayList;

public class UserAppointmentsListEvent {
    ArrayList<Appointment.Out.Data> appointments;
    int id;

    /**
     * Note the order: list first, then id; the list is stored by reference, not copied.
     */
    public UserAppointmentsListEvent(ArrayList<Appointment.Out.Data> appointments, int id) {
        this.id = id;
        this.appointments = appointments;
    }

    public int getId() {

        return id;
    }

    public ArrayList<Appointment.Out.Data> getAppointments() {
        return appointments;
    }
}
