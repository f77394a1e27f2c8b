package com.zalderen.data.model.event;

/**
 * Posted when an events list tab has loaded: type is the tab's position and total the number of
 * events the server has for it.
 */
public class EventListUpdate {

    int type;
    int total;

    public EventListUpdate(int type, int total) {
        this.type = type;
        this.total = total;
    }

    public int getType() {
        return type;
    }

    public int getTotal() {
        return total;
    }
}
