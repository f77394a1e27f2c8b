/*
 * Carries a drawer state code and an open flag.
 */
package com.zalderen.data.model.event;

public class DrawerEvent {
    private boolean isOpened;
    private final int state;

    public DrawerEvent(boolean isOpened, int state) {
        this.isOpened = isOpened;
        this.state = state;
    }

    /**
     * This constructor leaves isOpened at its default false, while state, being final, is set by
     * both constructors.
     */
    public DrawerEvent(int state) {
        this.state = state;
    }

    public boolean isOpened() {
        return isOpened;
    }

    public int getState() {
        return state;
    }
}
