/*
 * Holds eight invitation and attendance counters for an event, and in Out a response that maps
 * string keys to such counters alongside an ApiError. Both types carry @Parcel and have wrappers
 * in this package that copy their package-visible fields across a Parcel. The counters are plain
 * ints with no checks on sign or on how they relate to each other.
 */
package com.zalderen.data.model.event;

import com.google.gson.annotations.SerializedName;
import com.zalderen.data.model.ApiError;

import java.util.HashMap;

import org.parceler.Parcel;

/**
 * Fields are package-private and the class has only the implicit no-argument constructor, which
 * EventSocialStats$$Parcelable relies on to create and fill instances.
 */
@Parcel
public class EventSocialStats {
    /**
     * Each counter defaults to 0 until set.
     */
    int added;
    int invited;
    int attending;
    int declined;
    int attended;
    int waitingList;
    /**
     * This int counter is separate from the ApiError that Out holds.
     */
    int error;
    int unsubscribed;

    public int getAdded() {
        return added;
    }

    public int getInvited() {
        return invited;
    }

    public int getAttending() {
        return attending;
    }

    public int getDeclined() {
        return declined;
    }

    public int getAttended() {
        return attended;
    }

    public int getWaitingList() {
        return waitingList;
    }

    public int getError() {
        return error;
    }

    public int getUnsubscribed() {
        return unsubscribed;
    }

    public void setAdded(int added) {
        this.added = added;
    }

    public void setInvited(int invited) {
        this.invited = invited;
    }

    public void setAttending(int attending) {
        this.attending = attending;
    }

    public void setDeclined(int declined) {
        this.declined = declined;
    }

    public void setAttended(int attended) {
        this.attended = attended;
    }

    public void setWaitingList(int waitingList) {
        this.waitingList = waitingList;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setUnsubscribed(int unsubscribed) {
        this.unsubscribed = unsubscribed;
    }

    /**
     * Response wrapper: data carries the stats keyed by string, and apiError the error part of the
     * same reply; either may be null.
     */
    @Parcel
    public static class Out {
        HashMap<String, EventSocialStats> data;
        /**
         * The JSON key error fills apiError, so a reply's error object lands here rather than in
         * any counter.
         */
        @SerializedName("error")
        ApiError apiError;

        public HashMap<String, EventSocialStats> getData() {
            return data;
        }

        public ApiError getApiError() {
            return apiError;
        }

        public void setData(HashMap<String, EventSocialStats> data) {
            this.data = data;
        }

        public void setApiError(ApiError apiError) {
            this.apiError = apiError;
        }
    }
}
