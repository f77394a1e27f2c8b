package com.zalderen.data.model;

import org.parceler.Parcel;

/**
 * The user who registered an item. The id is a string so it can be compared with the user ids
 * of Self's clients.
 */
@Parcel
public class RegBy {

    String id;
    String name;
    String email;

    public RegBy() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
