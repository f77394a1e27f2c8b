/*
 * Holds one lead client id given at construction, with a getter and no setter.
 */
package com.zalderen.data.model.event;

public class AssignUserEvent {
    int leadClientId;

    public AssignUserEvent(int leadClientId) {
        this.leadClientId = leadClientId;
    }

    public int getLeadClientId() {
        return leadClientId;
    }
}
