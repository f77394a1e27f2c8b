/*
 * Marker event with no fields, so receivers react to its type alone.
 */
package com.zalderen.data.model.event;

public class NetworkError {

    public NetworkError() {
    }
}
