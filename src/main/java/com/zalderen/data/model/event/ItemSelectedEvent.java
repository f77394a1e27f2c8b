/*
 * Immutable event that carries one position number, set once at construction.
 */
package com.zalderen.data.model.event;

public class ItemSelectedEvent {

    private final int position;

    public ItemSelectedEvent(int position) {
        this.position = position;
    }

}
