/*
 * Marker event with no data whose type alone asks for a leads refresh.
 */
package com.zalderen.data.model.event;

public class RefreshLeadsEvent {

    public RefreshLeadsEvent() {
    }

}
