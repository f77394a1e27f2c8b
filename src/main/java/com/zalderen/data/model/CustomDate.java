package com.zalderen.data.model;

import java.util.Date;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;

import org.joda.time.DateTime;

@Data
public class CustomDate {
    @Setter(AccessLevel.NONE)
    private String date;

    /**
     * Parses the stored string on every call. A string Joda cannot parse throws
     * IllegalArgumentException.
     */
    public Date getDate() {
        return  DateTime.parse(date).toDate();
    }

    // Ignored: the raw date string is left unchanged.
    public void setDate(Date date) {
    }
}
