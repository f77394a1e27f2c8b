/*
 * Count event that adds an open/closed flag to the count kept by CountEvent.
 */
package com.zalderen.data.model.event;

public class OpenCountEvent extends CountEvent {

    boolean openClosed;

    public OpenCountEvent(int count, boolean openClosed) {
        super(count);
        this.openClosed = openClosed;
    }

    public boolean isOpenClosed() {
        return openClosed;
    }
}
