/*
 * Holds one integer fixed at construction and read back through getCount.
 */
package com.zalderen.data.model.event;

/**
 * Event containing a count.
 */
public class CountEvent {

    int count;

    public CountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
