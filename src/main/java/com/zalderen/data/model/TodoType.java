package com.zalderen.data.model;

/**
 * The activity type the client uses for to-dos or for phone calls; new to-dos and phone calls
 * are created with its id.
 */
public class TodoType {

    int id;

    public int getId() {
        return id;
    }
}
