/*
 * Carries one user's opened and closed counts as a mutable payload, with setters for each field.
 */
package com.zalderen.data.model.event;

public class AddActivityChartDataEvent {
    String userName;
    int openNumber;
    int closedNumber;

    /**
     * Arguments come as opened count, closed count, then name, so (3, 5, name) gives
     * getOpenNumber() 3 and getClosedNumber() 5.
     */
    public AddActivityChartDataEvent(int openedNumber, int closedNumber, String userName) {
        this.openNumber = openedNumber;
        this.closedNumber = closedNumber;
        this.userName = userName;
    }

    public int getOpenNumber() {
        return openNumber;
    }

    public int getClosedNumber() {
        return closedNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setOpenNumber(int openNumber) {
        this.openNumber = openNumber;
    }

    public void setClosedNumber(int closedNumber) {
        this.closedNumber = closedNumber;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
