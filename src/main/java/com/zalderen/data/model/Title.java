package com.zalderen.data.model;

/**
 * A contact title in use, with the role it belongs to.
 */
public class Title {

    String title;
    Role role;

    public String getTitle() {
        return title;
    }

    public Role getRole() {
        return role;
    }
}
