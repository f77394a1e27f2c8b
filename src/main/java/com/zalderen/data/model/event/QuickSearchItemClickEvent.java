/*
 * Event for a click in quick search that carries the clicked object and its section number. It can
 * also carry four typed result lists (activities, orders, opportunities, appointments). All fields
 * are set only by the constructors, and the getters return them unchanged.
 */
package com.zalderen.data.model.event;

import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;

import java.util.ArrayList;

public class QuickSearchItemClickEvent {

    /**
     * Typed as Object, so the receiver must check its real type, likely using section, before
     * casting.
     */
    private Object item;
    private int section;
    private ArrayList<Activity.Out.Data> activities;
    private ArrayList<Order.Out.Data> orders;
    private ArrayList<Opportunity.Out.Data> opportunities;
    private ArrayList<Appointment.Out.Data> appointments;

    /**
     * The four result lists stay null here, so receivers must not assume they are present.
     */
    public QuickSearchItemClickEvent(Object item, int section) {
        this.item = item;
        this.section = section;
    }

    /**
     * Each list is stored by reference, so the receiver sees the caller's own list objects, and
     * any of them may be null.
     */
    public QuickSearchItemClickEvent(Object item, int section,
                                     ArrayList<Activity.Out.Data> activities,
                                     ArrayList<Order.Out.Data> orders,
                                     ArrayList<Opportunity.Out.Data> opportunities,
                                     ArrayList<Appointment.Out.Data> appointments) {
        this.item = item;
        this.section = section;
        this.activities = activities;
        this.orders = orders;
        this.opportunities = opportunities;
        this.appointments = appointments;
    }

    public Object getItem() {
        return item;
    }

    public int getSection() {
        return section;
    }

    public ArrayList<Activity.Out.Data> getActivities() {
        return activities;
    }

    public ArrayList<Order.Out.Data> getOrders() {
        return orders;
    }

    public ArrayList<Opportunity.Out.Data> getOpportunities() {
        return opportunities;
    }

    public ArrayList<Appointment.Out.Data> getAppointments() {
        return appointments;
    }
}
