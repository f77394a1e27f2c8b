/*
 * Holds ten boolean flags that Gson fills from the JSON keys given in the SerializedName
 * annotations, and that the Parcelable wrapper copies into and out of a Parcel. Each flag has a
 * plain getter and setter.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The wrapper in this package reads and writes these package-private fields directly and creates
 * instances through the no-argument constructor. The fields must therefore stay visible to it, and
 * a no-argument constructor must remain.
 */
@Parcel
public class AccountDefaultRequiredFields {

    /**
     * Gson matches keys exactly as written here, including the Adress spelling below. A key that
     * is absent from the JSON leaves its flag false.
     */
    @SerializedName("Name")
    boolean name;

    @SerializedName("Adress")
    boolean adress;

    @SerializedName("Zipcode")
    boolean zipcode;

    @SerializedName("State")
    boolean state;

    @SerializedName("Phone")
    boolean phone;

    @SerializedName("Fax")
    boolean fax;

    @SerializedName("Www")
    boolean www;

    @SerializedName("User")
    boolean user;

    @SerializedName("Parent")
    boolean parent;

    @SerializedName("Notes")
    boolean notes;

    public boolean isName() {
        return name;
    }

    public boolean isAdress() {
        return adress;
    }

    public boolean isZipcode() {
        return zipcode;
    }

    public boolean isState() {
        return state;
    }

    public boolean isPhone() {
        return phone;
    }

    public boolean isFax() {
        return fax;
    }

    public boolean isWww() {
        return www;
    }

    public boolean isUser() {
        return user;
    }

    public boolean isParent() {
        return parent;
    }

    public boolean isNotes() {
        return notes;
    }

    public void setName(boolean name) {
        this.name = name;
    }

    public void setAdress(boolean adress) {
        this.adress = adress;
    }

    public void setZipcode(boolean zipcode) {
        this.zipcode = zipcode;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setPhone(boolean phone) {
        this.phone = phone;
    }

    public void setFax(boolean fax) {
        this.fax = fax;
    }

    public void setWww(boolean www) {
        this.www = www;
    }

    public void setUser(boolean user) {
        this.user = user;
    }

    public void setParent(boolean parent) {
        this.parent = parent;
    }

    public void setNotes(boolean notes) {
        this.notes = notes;
    }
}
