/*
 * Document record filled from JSON by Gson and annotated for Parceler. The fields are
 * package-private with a no-argument constructor, because UploadedCustomDocument$$Parcelable
 * creates instances and reads and writes these fields directly by name. Renaming, retyping or
 * adding a field therefore needs that helper changed to match, keeping its read and write order
 * equal. The getters and setters only pass values through, with no checks.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zalderen.data.remote.converters.BooleanJsonDeserializer;

import org.parceler.Parcel;

@Parcel
public class UploadedCustomDocument {

    /**
     * Gson decodes this flag, and userRemovable below, through BooleanJsonDeserializer instead of
     * its default boolean handling.
     */
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean userEditable;
    String filename;
    String uploadDate;
    int id;
    /**
     * The JSON key is all lower case, so the field name alone would not match it.
     */
    @SerializedName("mimetype")
    String mimeType;
    String type;
    /**
     * The nested User is parcelled through User$$Parcelable inside this document's record.
     */
    User user;
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean userRemovable;
    String entity;

    public String getEntity() {
        return entity;
    }

    public String getFilename() {
        return filename;
    }

    public int getId() {
        return id;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getType() {
        return type;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public User getUser() {
        return user;
    }

    public boolean isUserEditable() {
        return userEditable;
    }

    public boolean isUserRemovable() {
        return userRemovable;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserEditable(boolean userEditable) {
        this.userEditable = userEditable;
    }

    public void setUserRemovable(boolean userRemovable) {
        this.userRemovable = userRemovable;
    }
}
