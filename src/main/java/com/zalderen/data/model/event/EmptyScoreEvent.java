/*
 * Carries a final item position, set once by the constructor and read through getItemPosition.
 */
package com.zalderen.data.model.event;

public class EmptyScoreEvent {
    private final int itemPosition;

    public EmptyScoreEvent(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public int getItemPosition() {
        return itemPosition;
    }
}
