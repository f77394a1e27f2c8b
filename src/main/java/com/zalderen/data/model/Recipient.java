/*
 * Holds one Recipient record as decoded from JSON by Gson and carried between Android components
 * by Parceler. Each field's SerializedName gives its JSON key, the getters and setters give plain
 * access, and the NameProvider methods are answered from the nested Contact and Client. The
 * wrapper classes beside this one create instances with the no-argument constructor and read and
 * assign these package-private fields directly. A field added here is therefore not parcelled
 * until its wrapper both writes and reads it.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

/**
 * Fields stay package-private and the constructor stays implicit because the wrappers call new
 * Recipient() and set the fields themselves.
 */
@Parcel
public class Recipient implements NameProvider{

    @SerializedName("id")
    int id;

    @SerializedName("subject")
    String subject;

    @SerializedName("to")
    String to;

    /**
     * This list may be null after decoding. The wrapper keeps null and empty apart, so callers of
     * getCc must handle null.
     */
    @SerializedName("cc")
    List<Cc> cc;

    @SerializedName("date")
    Date date;

    @SerializedName("from")
    String from;

    @SerializedName("fromName")
    String fromName;

    @SerializedName("modDate")
    Date modDate;

    @SerializedName("mailBodySnapshotId")
    int mailBodySnapshotId;

    @SerializedName("lastReadDate")
    Date lastReadDate;

    @SerializedName("lastClickDate")
    Date lastClickDate;

    @SerializedName("lastEventDate")
    Date lastEventDate;

    @SerializedName("groupMailId")
    int groupMailId;

    /**
     * This is stored as an int rather than a boolean; the number from the JSON is kept as it is,
     * and nothing here interprets it.
     */
    @SerializedName("isDrip")
    int isDrip;

    @SerializedName("errorCause")
    String errorCause;

    @SerializedName("jobId")
    int jobId;

    @SerializedName("isMap")
    int isMap;

    @SerializedName("project")
    Project project;

    @SerializedName("users")
    List<Users> users;

    @SerializedName("contact")
    Contact contact;

    @SerializedName("client")
    Client client;

    @SerializedName("type")
    String type;

    @SerializedName("tags")
    List<Tags> tags;

    /**
     * If the key is absent from the JSON, the field keeps the Java default of false.
     */
    @SerializedName("userRemovable")
    boolean userRemovable;

    @SerializedName("userEditable")
    boolean userEditable;

    @Override
    public String getContactName() {
        // Returns null both when there is no contact and when the contact has no name, so a null
        // result alone does not tell which case occurred.
        return (contact != null) ? contact.getName(): null;
    }

    @Override
    public String getCompanyName() {
        // Follows the same null rule as getContactName, but reads from the client.
        return (client != null) ? client.getName(): null;
    }

    public int getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getTo() {
        return to;
    }

    public List<Cc> getCc() {
        return cc;
    }

    public Date getDate() {
        return date;
    }

    public String getFrom() {
        return from;
    }

    public String getFromName() {
        return fromName;
    }

    public Date getModDate() {
        return modDate;
    }

    public int getMailBodySnapshotId() {
        return mailBodySnapshotId;
    }

    public Date getLastReadDate() {
        return lastReadDate;
    }

    public Date getLastClickDate() {
        return lastClickDate;
    }

    public Date getLastEventDate() {
        return lastEventDate;
    }

    public int getGroupMailId() {
        return groupMailId;
    }

    public int getIsDrip() {
        return isDrip;
    }

    public String getErrorCause() {
        return errorCause;
    }

    public int getJobId() {
        return jobId;
    }

    public int getIsMap() {
        return isMap;
    }

    public Project getProject() {
        return project;
    }

    public List<Users> getUsers() {
        return users;
    }

    public Contact getContact() {
        return contact;
    }

    public Client getClient() {
        return client;
    }

    public String getType() {
        return type;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public boolean isUserRemovable() {
        return userRemovable;
    }

    public boolean isUserEditable() {
        return userEditable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setCc(List<Cc> cc) {
        this.cc = cc;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setModDate(Date modDate) {
        this.modDate = modDate;
    }

    public void setMailBodySnapshotId(int mailBodySnapshotId) {
        this.mailBodySnapshotId = mailBodySnapshotId;
    }

    public void setLastReadDate(Date lastReadDate) {
        this.lastReadDate = lastReadDate;
    }

    public void setLastClickDate(Date lastClickDate) {
        this.lastClickDate = lastClickDate;
    }

    public void setLastEventDate(Date lastEventDate) {
        this.lastEventDate = lastEventDate;
    }

    public void setGroupMailId(int groupMailId) {
        this.groupMailId = groupMailId;
    }

    public void setIsDrip(int isDrip) {
        this.isDrip = isDrip;
    }

    public void setErrorCause(String errorCause) {
        this.errorCause = errorCause;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public void setIsMap(int isMap) {
        this.isMap = isMap;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    public void setUsers(List<Users> users) {
        this.users = users;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }

    public void setUserRemovable(boolean userRemovable) {
        this.userRemovable = userRemovable;
    }

    public void setUserEditable(boolean userEditable) {
        this.userEditable = userEditable;
    }

    /**
     * Each nested type has its own Parcel annotation and wrapper, because Recipient's wrapper
     * hands nested objects over instead of writing their fields itself.
     */
    @Parcel
    public static class Project {
        @SerializedName("id")
        int id;

        @SerializedName("name")
        String name;
    }

    /**
     * One element of the users list; its role is a further nested object parcelled through its own
     * wrapper.
     */
    @Parcel
    public static class Users {
        @SerializedName("id")
        int id;

        @SerializedName("name")
        String name;

        @SerializedName("role")
        Role role;

        @SerializedName("email")
        String email;

        @Parcel
        public static class Role {
            @SerializedName("id")
            int id;

            @SerializedName("name")
            String name;
        }
    }

    /**
     * Supplies getContactName; only id and name are kept from the JSON.
     */
    @Parcel
    public static class Contact {
        @SerializedName("id")
        int id;

        @SerializedName("name")
        String name;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }

    @Parcel
    public static class Client {
        @SerializedName("id")
        int id;

        @SerializedName("name")
        String name;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Tags and Cc declare no fields, so Gson drops whatever the JSON entries contain, and only the
     * number of entries and their identity survive parcelling.
     */
    @Parcel
    public static class Tags {

    }

    @Parcel
    public static class Cc {

    }

    /**
     * This type is not a field of Recipient; its own wrapper parcels its id and name.
     */
    @Parcel
    public static class Template {
        @SerializedName("id")
        int id;

        @SerializedName("name")
        String name;
    }
}
