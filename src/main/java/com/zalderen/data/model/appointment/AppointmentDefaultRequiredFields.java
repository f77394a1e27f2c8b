/*
 * Holds ten flags that Gson fills from the JSON keys named in each @SerializedName, such as
 * "Description" or "StartDate"; a flag absent from the JSON stays false. The fields are
 * package-private, so the parcel wrapper in this package reads and writes them directly and
 * bypasses the accessors.
 */
package com.zalderen.data.model.appointment;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class AppointmentDefaultRequiredFields {

    /**
     * Gson matches this key by exact case, so "Description" maps here and "description" would not.
     */
    @SerializedName("Description")
    boolean description;
    @SerializedName("Type")
    boolean type;
    @SerializedName("Client")
    boolean client;
    @SerializedName("StartDate")
    boolean startDate;
    @SerializedName("StartTime")
    boolean startTime;
    @SerializedName("EndDate")
    boolean endDate;
    @SerializedName("EndTime")
    boolean endTime;
    @SerializedName("Contact")
    boolean contact;
    @SerializedName("Project")
    boolean project;

    @SerializedName("Notes")
    boolean notes;

    /**
     * The getters and setters only expose the fields; none of them validates or derives anything.
     */
    public boolean isDescription() {
        return description;
    }

    public boolean isType() {
        return type;
    }

    public boolean isClient() {
        return client;
    }

    public boolean isStartDate() {
        return startDate;
    }

    public boolean isStartTime() {
        return startTime;
    }

    public boolean isEndDate() {
        return endDate;
    }

    public boolean isEndTime() {
        return endTime;
    }

    public boolean isContact() {
        return contact;
    }

    public boolean isProject() {
        return project;
    }

    public boolean isNotes() {
        return notes;
    }

    public void setDescription(boolean description) {
        this.description = description;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public void setClient(boolean client) {
        this.client = client;
    }

    public void setStartDate(boolean startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(boolean startTime) {
        this.startTime = startTime;
    }

    public void setEndDate(boolean endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(boolean endTime) {
        this.endTime = endTime;
    }

    public void setContact(boolean contact) {
        this.contact = contact;
    }

    public void setProject(boolean project) {
        this.project = project;
    }

    public void setNotes(boolean notes) {
        this.notes = notes;
    }
}
