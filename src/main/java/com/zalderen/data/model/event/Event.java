/*
 * Holds one event record with its ids, names, dates, place, webinar, ticket, score and flag
 * fields, each with a getter and setter. When Gson reads this type from JSON, the five boolean
 * fields go through BooleanJsonDeserializer. The @Parcel annotation pairs it with
 * Event$$Parcelable, which copies the package-visible fields directly across a Parcel. Dates,
 * timezone and URLs are kept as raw strings with no parsing or checking here.
 */
package com.zalderen.data.model.event;

import com.google.gson.annotations.JsonAdapter;
import com.zalderen.data.remote.converters.BooleanJsonDeserializer;

import org.parceler.Parcel;

/**
 * Fields are package-private and non-final, and the class has only the implicit no-argument
 * constructor; Event$$Parcelable, in the same package, relies on both to create an instance and
 * assign every field directly.
 */
@Parcel
public class Event {

    /**
     * Stays 0 when never set.
     */
    int id;

    String name;
    String internalName;
    String description;

    /**
     * Both dates are stored as received text; no format is enforced and either may be null.
     */
    String date;
    String endDate;

    String location;
    String venue;

    /**
     * These five flags are read by BooleanJsonDeserializer instead of Gson's built-in boolean
     * handling; which JSON values count as true is decided in that class.
     */
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean isWebinar;
    String webinarId;
    String webinarIntegrationId;

    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean waitingList;
    /**
     * Tickets is held as a String, not a count.
     */
    String tickets;

    /**
     * Both scores are plain ints defaulting to 0.
     */
    int checkInScore;
    int attendingScore;

    String timezone;
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean draft;

    String pageUrl;
    String domain;
    String urlName;

    String eventFullMsg;

    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean importing;
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean modifyingContacts;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getInternalName() {
        return internalName;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getEndDate() {
        return endDate;
    }

    public boolean isImporting() {
        return importing;
    }

    public boolean isModifyingContacts() {
        return modifyingContacts;
    }

    public int getAttendingScore() {
        return attendingScore;
    }

    public int getCheckInScore() {
        return checkInScore;
    }

    public String getLocation() {
        return location;
    }

    public String getVenue() {
        return venue;
    }

    public boolean isDraft() {
        return draft;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getDomain() {
        return domain;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getUrlName() {
        return urlName;
    }

    public boolean isWebinar() {
        return isWebinar;
    }

    public String getWebinarId() {
        return webinarId;
    }

    public String getWebinarIntegrationId() {
        return webinarIntegrationId;
    }

    public String getTickets() {
        return tickets;
    }

    public String getEventFullMsg() {
        return eventFullMsg;
    }

    public boolean isWaitingList() {
        return waitingList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInternalName(String internalName) {
        this.internalName = internalName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setImporting(boolean importing) {
        this.importing = importing;
    }

    public void setModifyingContacts(boolean modifyingContacts) {
        this.modifyingContacts = modifyingContacts;
    }

    public void setAttendingScore(int attendingScore) {
        this.attendingScore = attendingScore;
    }

    public void setCheckInScore(int checkInScore) {
        this.checkInScore = checkInScore;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }

    /**
     * No this. prefix is needed because the parameter webinar does not shadow the field isWebinar.
     */
    public void setWebinar(boolean webinar) {
        isWebinar = webinar;
    }

    public void setWebinarId(String webinarId) {
        this.webinarId = webinarId;
    }

    public void setWebinarIntegrationId(String webinarIntegrationId) {
        this.webinarIntegrationId = webinarIntegrationId;
    }

    public void setTickets(String tickets) {
        this.tickets = tickets;
    }

    public void setEventFullMsg(String eventFullMsg) {
        this.eventFullMsg = eventFullMsg;
    }

    public void setWaitingList(boolean waitingList) {
        this.waitingList = waitingList;
    }
}
