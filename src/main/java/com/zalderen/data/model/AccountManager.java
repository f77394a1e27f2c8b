/*
 * Plain record of an id, status flags, a role id and contact strings, copied to and from Parcels
 * by its Parcelable wrapper.
 */
package com.zalderen.data.model;

import org.parceler.Parcel;

/**
 * The fields stay package-private so that the wrapper in this package can set them directly after
 * building the object with the no-argument constructor.
 */
@Parcel
public class AccountManager {
    int id;
    String name;
    boolean active;
    boolean free;
    boolean ghost;
    boolean teamLeader;
    int roleId;
    boolean administrator;
    String email;
    String userCellPhone;
    String userPhone;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isAdministrator() {
        return administrator;
    }

    public int getRoleId() {
        return roleId;
    }

    public boolean isTeamLeader() {
        return teamLeader;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isGhost() {
        return ghost;
    }

    public boolean isFree() {
        return free;
    }

    public String getEmail() {
        return email;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserCellPhone() {
        return userCellPhone;
    }

    /**
     * userPhone wins whenever it is non-null, even if it is empty. With only userCellPhone set,
     * that number is returned, and with neither set the result is an empty string rather than
     * null.
     */
    public String getPhone() {
        if (userPhone != null)
            return userPhone;
        else if (userCellPhone != null)
            return userCellPhone;
        else return "";
    }
}
