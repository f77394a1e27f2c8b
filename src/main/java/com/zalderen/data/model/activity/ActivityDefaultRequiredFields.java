/*
 * Holds nine on/off flags that Gson fills from capitalized JSON keys such as "Date" or "Notes",
 * and passes them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor move the flags as single bytes in one fixed order, and CREATOR rebuilds instances
 * through that constructor. Any flag missing from the JSON keeps Java's default of false.
 */
package com.zalderen.data.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ActivityDefaultRequiredFields implements Parcelable {
    @SerializedName("Date")
    private boolean date;

    @SerializedName("Time")
    private boolean time;

    @SerializedName("Client")
    private boolean client;

    @SerializedName("Description")
    private boolean description;

    @SerializedName("Contact")
    private boolean contact;

    @SerializedName("Type")
    private boolean type;

    @SerializedName("User")
    private boolean user;

    @SerializedName("Project")
    private boolean project;

    @SerializedName("Notes")
    private boolean notes;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag becomes one byte, 1 for true and 0 for false. The order date, time, client,
        // description, contact, type, user, project, notes must match the reads in the Parcel
        // constructor exactly, or every flag after a mismatch lands in the wrong field.
        dest.writeByte(this.date ? (byte) 1 : (byte) 0);
        dest.writeByte(this.time ? (byte) 1 : (byte) 0);
        dest.writeByte(this.client ? (byte) 1 : (byte) 0);
        dest.writeByte(this.description ? (byte) 1 : (byte) 0);
        dest.writeByte(this.contact ? (byte) 1 : (byte) 0);
        dest.writeByte(this.type ? (byte) 1 : (byte) 0);
        dest.writeByte(this.user ? (byte) 1 : (byte) 0);
        dest.writeByte(this.project ? (byte) 1 : (byte) 0);
        dest.writeByte(this.notes ? (byte) 1 : (byte) 0);
    }

    /**
     * The no-argument constructor lets an instance start with every flag false and then be filled
     * by Gson or the setters.
     */
    public ActivityDefaultRequiredFields() {
    }

    protected ActivityDefaultRequiredFields(Parcel in) {
        // Any nonzero byte reads as true, so the 1/0 bytes written in writeToParcel come back
        // unchanged.
        this.date = in.readByte() != 0;
        this.time = in.readByte() != 0;
        this.client = in.readByte() != 0;
        this.description = in.readByte() != 0;
        this.contact = in.readByte() != 0;
        this.type = in.readByte() != 0;
        this.user = in.readByte() != 0;
        this.project = in.readByte() != 0;
        this.notes = in.readByte() != 0;
    }

    /**
     * Android looks up this field by the name CREATOR to unparcel instances; newArray only
     * allocates an empty typed array of the requested size.
     */
    public static final Parcelable.Creator<ActivityDefaultRequiredFields> CREATOR = new Parcelable.Creator<ActivityDefaultRequiredFields>() {
        public ActivityDefaultRequiredFields createFromParcel(Parcel source) {
            return new ActivityDefaultRequiredFields(source);
        }

        public ActivityDefaultRequiredFields[] newArray(int size) {
            return new ActivityDefaultRequiredFields[size];
        }
    };

    public boolean isDate() {
        return date;
    }

    public boolean isTime() {
        return time;
    }

    public boolean isClient() {
        return client;
    }

    public boolean isDescription() {
        return description;
    }

    public boolean isContact() {
        return contact;
    }

    public boolean isType() {
        return type;
    }

    public boolean isUser() {
        return user;
    }

    public boolean isProject() {
        return project;
    }

    public boolean isNotes() {
        return notes;
    }

    public void setDate(boolean date) {
        this.date = date;
    }

    public void setTime(boolean time) {
        this.time = time;
    }

    public void setClient(boolean client) {
        this.client = client;
    }

    public void setDescription(boolean description) {
        this.description = description;
    }

    public void setContact(boolean contact) {
        this.contact = contact;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public void setUser(boolean user) {
        this.user = user;
    }

    public void setProject(boolean project) {
        this.project = project;
    }

    public void setNotes(boolean notes) {
        this.notes = notes;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the flags is a file descriptor.
        return 0;
    }
}
