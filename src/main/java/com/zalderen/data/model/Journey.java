package com.zalderen.data.model;

/**
 * One journey step (lead, mql, customer ...). value is the key stored on companies and contacts,
 * name the text shown for it.
 */
public class Journey {

    String value;
    String name;

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
