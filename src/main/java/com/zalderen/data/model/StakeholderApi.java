/*
 * Plain data holder for a contact id string and an int tag id, made parcelable through @Parcel and
 * its wrapper class.
 */
package com.zalderen.data.model;

import org.parceler.Parcel;

@Parcel
public class StakeholderApi {

    String contactId;
    int tagId;

    public String getContactId() {
        return contactId;
    }

    public int getTagId() {
        return tagId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

}
