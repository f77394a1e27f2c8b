package com.zalderen.data.model;

import org.parceler.Parcel;

/**
 * A user as request bodies carry it (activities, appointments, call lists): id, name and the
 * avatar url.
 */
@Parcel
public class Users {

    int id;
    String name;
    String userAvatar;

    public Users() {
    }

    /**
     * Only the id; enough for the API to know the user.
     */
    public Users(int id) {
        this.id = id;
    }

    public Users(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public Users(User user) {
        this.id = user.getId();
        this.name = user.getName();
        this.userAvatar = user.getUserAvatar();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUserAvatar() {
        return userAvatar;
    }
}
