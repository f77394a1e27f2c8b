package com.zalderen.data.model;

import org.parceler.Parcel;

/**
 * Who took a lead (visit, form submit or lead) into processing. Null while nobody has.
 */
@Parcel
public class ProcessedBy {

    User user;

    public ProcessedBy() {
    }

    public User getUser() {
        return user;
    }
}
