/*
 * Holds the CalendarSync entries that Gson reads from the JSON key "calendar". The field is
 * package-private so Init$$Parcelable can fill it directly.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Init {

    @SerializedName("calendar")
    List<CalendarSync> calendarSyncList;

    /**
     * Init$$Parcelable.read creates each Init with this no-argument constructor before filling the
     * list.
     */
    public Init() {
    }

    public List<CalendarSync> getCalendarSyncList() {
        return calendarSyncList;
    }

    /**
     * The caller's list is stored as given, not copied.
     */
    public void setCalendarSyncList(List<CalendarSync> calendarSyncList) {
        this.calendarSyncList = calendarSyncList;
    }
}
