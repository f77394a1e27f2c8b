/*
 * Marker event with no fields; receivers react to its type alone.
 */
package com.zalderen.data.model.event;

public class UnAuthorization {

    public UnAuthorization() {
    }
}
