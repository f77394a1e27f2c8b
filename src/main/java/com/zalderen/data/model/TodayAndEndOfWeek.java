/*
 * Holds a nullable today index and an end-of-week flag. The fields are package-private, so the
 * Parcelable helper in this package reads and sets them directly.
 */
package com.zalderen.data.model;

import org.parceler.Parcel;

@Parcel
public class TodayAndEndOfWeek {

    Integer todayIndex;
    boolean isEndOfTheWeek;

    public Integer getTodayIndex() {
        return todayIndex;
    }

    public boolean isEndOfTheWeek() {
        return isEndOfTheWeek;
    }

    public void setTodayIndex(Integer todayIndex) {
        this.todayIndex = todayIndex;
    }

    public void setEndOfTheWeek(boolean endOfTheWeek) {
        isEndOfTheWeek = endOfTheWeek;
    }

}
