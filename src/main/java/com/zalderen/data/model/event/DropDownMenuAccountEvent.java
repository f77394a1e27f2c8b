/*
 * Pairs an action code with a position, using the same codes 0 to 5 as CreateEvent; setCreateEvent
 * stores any int without checking it against these constants.
 */
package com.zalderen.data.model.event;

public class DropDownMenuAccountEvent {
    public static final int CREATE_CONTACT = 0;
    public static final int CREATE_APPOINTMENT = 1;
    public static final int CREATE_ORDER = 2;
    public static final int CREATE_OPPORTUNITY = 3;
    public static final int CREATE_ACTIVITY = 4;
    public static final int EDIT = 5;

    /**
     * Unset fields stay 0, so a fresh instance reads as CREATE_CONTACT at position 0.
     */
    private int createEvent;
    private int position;


    public int getCreateEvent() {
        return createEvent;
    }

    public int getPosition() {
        return position;
    }

    public void setCreateEvent(int createEvent) {
        this.createEvent = createEvent;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
