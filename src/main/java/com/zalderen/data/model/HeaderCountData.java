/*
 * Immutable pair of a week count and a month count, set once in the constructor and exposed only
 * through getters.
 */
package com.zalderen.data.model;

public class HeaderCountData {
    private final int weekCount;
    private final int monthCount;

    public HeaderCountData(int weekCount, int monthCount) {
        this.weekCount = weekCount;
        this.monthCount = monthCount;
    }

    public int getWeekCount() {
        return weekCount;
    }

    public int getMonthCount() {
        return monthCount;
    }
}
