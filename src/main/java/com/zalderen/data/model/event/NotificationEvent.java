/*
 * Mutable event that carries a context, a description text and a notification, filled in through
 * setters.
 */
package com.zalderen.data.model.event;

import android.content.Context;

import com.zalderen.data.model.Notification;

/**
 * There is no constructor with arguments, so every field stays null until its setter is called.
 */
public class NotificationEvent {
    Context context;
    String eventDesc;
    Notification notification;

    public String getEventDesc() {
        return eventDesc;
    }

    public Context getContext() {
        return context;
    }

    public Notification getNotification() {
        return notification;
    }

    public void setEventDesc(String eventDesc) {
        this.eventDesc = eventDesc;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }
}
