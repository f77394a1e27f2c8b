/*
 * Wraps a single EventModel so it travels as one payload object; the setter can replace it after
 * construction.
 */
package com.zalderen.data.model.event;

public class AddNewEventsEvent {
    EventModel events;

    public AddNewEventsEvent(EventModel events) {
        this.events = events;
    }

    public EventModel getEvents() {
        return events;
    }

    public void setEvents(EventModel events) {
        this.events = events;
    }
}
