package com.zalderen.data.model.event;

/**
 * A page that belongs to a social event. The one of type "landingpage" is the event's landing
 * page, found under its name.
 */
public class EventPage {

    String type;
    String name;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
