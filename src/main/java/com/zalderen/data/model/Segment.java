package com.zalderen.data.model;

import org.parceler.Parcel;

/**
 * A segment a contact belongs to. The contact keeps the list; nothing reads an entry's contents
 * yet.
 */
@Parcel
public class Segment {

    public Segment() {
    }
}
