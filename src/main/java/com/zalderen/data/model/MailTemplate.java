package com.zalderen.data.model;

/**
 * A mail template as listed by the API.
 */
public class MailTemplate {

    int id;
    String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
