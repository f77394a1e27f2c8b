/*
 * Holds the data for the website widget: a list of visits and visit totals for the current and
 * previous week and month, exposed through getters and setters. The @Parcel annotation ties this
 * class to WebsiteWidgetData$$Parcelable, which reads and writes the package-private fields
 * directly. Renaming or adding a field therefore needs a matching change there.
 */
package com.zalderen.ui.website;

import com.zalderen.data.model.Visit;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class WebsiteWidgetData {
    /**
     * May be null. The parcel format keeps null distinct from an empty list.
     */
    List<Visit> visitResponseWrapper;
    int currentWeekVisits;
    int lastWeekVisits;
    int currentMonthVisits;
    int lastMonthVisits;

    public List<Visit> getVisitResponseWrapper() {
        return visitResponseWrapper;
    }

    public int getCurrentWeekVisits() {
        return currentWeekVisits;
    }

    public int getLastWeekVisits() {
        return lastWeekVisits;
    }

    public int getCurrentMonthVisits() {
        return currentMonthVisits;
    }

    public int getLastMonthVisits() {
        return lastMonthVisits;
    }

    public void setVisitResponseWrapper(List<Visit> visitResponseWrapper) {
        this.visitResponseWrapper = visitResponseWrapper;
    }

    public void setCurrentWeekVisits(int currentWeekVisits) {
        this.currentWeekVisits = currentWeekVisits;
    }

    public void setLastWeekVisits(int lastWeekVisits) {
        this.lastWeekVisits = lastWeekVisits;
    }

    public void setCurrentMonthVisits(int currentMonthVisits) {
        this.currentMonthVisits = currentMonthVisits;
    }

    public void setLastMonthVisits(int lastMonthVisits) {
        this.lastMonthVisits = lastMonthVisits;
    }
}
