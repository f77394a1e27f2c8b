package com.zalderen.data.model;

import org.parceler.Parcel;

/**
 * Paging information of a list answer: total is the number of matching items on the server,
 * offset the position of the first item returned.
 */
@Parcel
public class Metadata {

    int total;
    String offset;

    public Metadata() {
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getOffset() {
        return offset;
    }
}
