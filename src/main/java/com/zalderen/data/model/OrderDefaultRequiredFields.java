/*
 * Holds nine boolean flags, one per order field, read by Gson from capitalised JSON keys and
 * carried between Android components by OrderDefaultRequiredFields$$Parcelable.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Parceler uses the no-argument constructor. The fields are package-private so the wrapper can set
 * them directly; a key missing from the JSON leaves its flag false.
 */
@Parcel
public class OrderDefaultRequiredFields {
    /**
     * The JSON keys are capitalised ("Date", "Client" and so on), so each annotation must match
     * that case exactly, or Gson leaves the flag at false.
     */
    @SerializedName("Date")
    boolean date;
    @SerializedName("Description")
    boolean description;
    @SerializedName("Notes")
    boolean notes;
    @SerializedName("Client")
    boolean client;
    @SerializedName("Contact")
    boolean contact;
    @SerializedName("Stage")
    boolean stage;
    @SerializedName("Probability")
    boolean probability;
    @SerializedName("Project")
    boolean project;
    @SerializedName("User")
    boolean user;

    public boolean isDate() {
        return date;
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

    public boolean isStage() {
        return stage;
    }

    public boolean isUser() {
        return user;
    }

    public boolean isProbability() {
        return probability;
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

    public void setClient(boolean client) {
        this.client = client;
    }

    public void setDescription(boolean description) {
        this.description = description;
    }

    public void setContact(boolean contact) {
        this.contact = contact;
    }

    public void setStage(boolean stage) {
        this.stage = stage;
    }

    public void setUser(boolean user) {
        this.user = user;
    }

    public void setProbability(boolean probability) {
        this.probability = probability;
    }

    public void setProject(boolean project) {
        this.project = project;
    }

    public void setNotes(boolean notes) {
        this.notes = notes;
    }
}
