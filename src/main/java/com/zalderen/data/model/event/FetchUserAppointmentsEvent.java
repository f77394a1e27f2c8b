/*
 * Holds one int id, given at construction and read through getId.
 */
package com.zalderen.data.model.event;

public class FetchUserAppointmentsEvent {
    int id;

    public FetchUserAppointmentsEvent(int id){
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
