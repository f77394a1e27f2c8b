package com.zalderen.data.model.esign;

import com.zalderen.data.model.Client;
import com.zalderen.data.model.FileData;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.User;

import java.util.List;

import org.parceler.Parcel;

/**
 * A document sent for electronic signing. state is 0 draft, 10 waiting for signatures, 20
 * declined, 30 signed by everyone and 40 cancelled. involved are the parties asked to sign.
 * integrationId names the signing service (37 is Oneflow, whose documents are opened by
 * documentId); mdate is the last change and sortDate the date lists are sorted and grouped by.
 */
@Parcel
public class Esign {

    int id;
    String title;
    int state;
    String mdate;
    String sortDate;
    Integer integrationId;
    String documentId;
    Client client;
    User user;
    List<User> users;
    Opportunity.Out.Data opportunity;
    FileData file;
    List<Involved> involved;

    public Esign() {
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getState() {
        return state;
    }

    public String getMdate() {
        return mdate;
    }

    public String getSortDate() {
        return sortDate;
    }

    public Integer getIntegrationId() {
        return integrationId;
    }

    public String getDocumentId() {
        return documentId;
    }

    public Client getClient() {
        return client;
    }

    public User getUser() {
        return user;
    }

    public List<User> getUsers() {
        return users;
    }

    public Opportunity.Out.Data getOpportunity() {
        return opportunity;
    }

    public FileData getFile() {
        return file;
    }

    public List<Involved> getInvolved() {
        return involved;
    }

    /**
     * An entry of the e-sign pager's list.
     */
    public static class Data {
    }
}
