/*
 * Holds a sales representative's clientId, userId and description, with getters and setters.
 * SalesRepresentativeData$$Parcelable assigns the package-private fields directly and builds
 * instances through the no-argument constructor.
 */
package com.zalderen.data.model;

import org.parceler.Parcel;

@Parcel
public class SalesRepresentativeData {

    long clientId;
    int userId;
    String description;

    public SalesRepresentativeData() {
    }

    public SalesRepresentativeData(long clientId, int userId, String description) {
        this.clientId = clientId;
        this.userId = userId;
        this.description = description;
    }

    public long getClientId() {
        return clientId;
    }

    public int getUserId() {
        return userId;
    }

    public String getDescription() {
        return description;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
