/*
 * Event that carries one flag saying whether a hidden appointment filter should show.
 */
package com.zalderen.data.model.event;

public class ShowHiddenAppointmentFilterEvent {

    /**
     * The false initializer is always overwritten, because the only constructor assigns show.
     */
    private boolean show = false;

    public ShowHiddenAppointmentFilterEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
