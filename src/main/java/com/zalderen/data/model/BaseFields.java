/*
 * Contract for objects exposing a settable integer id and string name.
 */
package com.zalderen.data.model;

public interface BaseFields {

    void setId(int id);

    void setName(String name);

    int getId();

    String getName();
}
