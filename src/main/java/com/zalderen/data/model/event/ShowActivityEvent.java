/*
 * Event that carries one activity, an activity list and a position number, fixed at construction.
 */
package com.zalderen.data.model.event;

import com.zalderen.data.model.activity.Activity;

import java.util.List;

public class ShowActivityEvent {

    private Activity.Out.Data activity;
    private List<Activity.Out.Data> activities;
    private int position;

    /**
     * Nothing checks that position is a valid index into activities or that activity is in that
     * list, so the caller must keep them consistent.
     */
    public ShowActivityEvent(Activity.Out.Data activity, List<Activity.Out.Data> activities, int position) {
        this.activity = activity;
        this.activities = activities;
        this.position = position;
    }

    public Activity.Out.Data getActivity() {
        return activity;
    }

    public List<Activity.Out.Data> getActivities() {
        return activities;
    }

    public int getPosition() {
        return position;
    }
}
