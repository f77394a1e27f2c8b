/*
 * Marker event with no data; its type alone asks for appointment updates.
 */
package com.zalderen.data.model.event;

public class UpdateAppointmentsEvent {

    public UpdateAppointmentsEvent() {
    }
}
