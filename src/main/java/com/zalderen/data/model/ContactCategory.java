package com.zalderen.data.model;

/**
 * A contact category as listed by the API. Its roles limit which users may pick it.
 */
public class ContactCategory extends BaseRoles {

    int id;
    String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
