/*
 * A scheduled recipient with contact details, an optional Client and registration and modification
 * dates. It implements NameProvider by returning its own name as the contact name and the client's
 * name as the company name. The fields are package-private so that RecipientScheduled$$Parcelable
 * can access them directly.
 */
package com.zalderen.data.model;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class RecipientScheduled implements NameProvider {

    int id;
    String name;
    String phone;
    String cellPhone;
    public String email;
    String title;
    Client client;
    Date regDate;
    boolean active;
    Date modDate;
    int score;

    @Override
    public String getContactName() {
        return name;
    }

    @Override
    public String getCompanyName() {
        // With no client set, this returns null instead of throwing.
        return client != null ? client.getName() : null;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public String getEmail() {
        return email;
    }

    public String getTitle() {
        return title;
    }

    public Client getClient() {
        return client;
    }

    public Date getRegDate() {
        return regDate;
    }

    public boolean getActive() {
        return active;
    }

    public Date getModDate() { return modDate; }

    public int  getScore() { return score; }
}
