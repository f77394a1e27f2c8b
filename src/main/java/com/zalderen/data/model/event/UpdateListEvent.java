/*
 * Immutable event whose single flag tells receivers whether their list needs updating.
 */
package com.zalderen.data.model.event;

public class UpdateListEvent {

    private final boolean isNeedUpdate;

    public UpdateListEvent(boolean isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }

    public boolean isNeedUpdate() {
        return isNeedUpdate;
    }
}
