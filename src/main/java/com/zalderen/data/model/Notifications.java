/*
 * Holds a list of Notification.Data entries with a Metadata object and an error string, read
 * through getters only.
 */
package com.zalderen.data.model;

import java.util.List;

public class Notifications {

    String error;
    Metadata metadata;
    List<Notification.Data> data;

    public String getError() {
        return error;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public List<Notification.Data> getData() {
        return data;
    }
}
