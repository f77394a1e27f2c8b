package com.zalderen.data.model.event;

/**
 * Posted when the events timeline is scrolled to its end; position is the number of events
 * already shown.
 */
public class LoadMoreEventsEvent {

    int position;

    public LoadMoreEventsEvent(int position) {
        this.position = position;
    }
}
