package com.zalderen.data.model.event;

import com.zalderen.data.model.Client;

/**
 * A contact on a social event's guest list, with the company it belongs to. status is
 * "invited", "attending", "attended" (checked in) or "declined".
 */
public class EventGuest {

    int id;
    String name;
    String status;
    Client client;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Client getClient() {
        return client;
    }
}
