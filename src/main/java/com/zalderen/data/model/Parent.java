/*
 * A parent company's id and name; Parent$$Parcelable.read builds one with the no-argument
 * constructor and then sets both fields directly.
 */
package com.zalderen.data.model;

import org.parceler.Parcel;

/**
 * The parent company of an account.
 */
@Parcel
public class Parent {

    int id;
    String name;

    public Parent() {
    }

    public Parent(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
