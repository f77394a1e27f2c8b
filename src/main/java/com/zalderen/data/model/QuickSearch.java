/*
 * Holds a quick-search response whose Data part has one ResponseWrapper per result type: contact,
 * client (Account data), activity, appointment, order and opportunity. getNumResults adds the
 * totals reported in each wrapper's metadata.
 */
package com.zalderen.data.model;

import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;

public class QuickSearch{
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data{
        ResponseWrapper<Contact.Out.Data> contact;
        /**
         * Named client but holds Account data; the getter and setter use the same name.
         */
        ResponseWrapper<Account.Out.Data> client;
        ResponseWrapper<Activity.Out.Data> activity;
        ResponseWrapper<Appointment.Out.Data> appointment;
        ResponseWrapper<Order.Out.Data> order;
        ResponseWrapper<Opportunity.Out.Data> opportunity;

        /**
         * The sum uses the total in each section's metadata, not the count of items loaded. Totals
         * of 2, 0, 1, 3, 0 and 0 give 6. Every section and its metadata must be present, because
         * the chained calls throw a NullPointerException on a missing one.
         */
        public int getNumResults(){
            return getActivity().getMetadata().getTotal()
                    + getAppointment().getMetadata().getTotal()
                    + getClient().getMetadata().getTotal()
                    + getContact().getMetadata().getTotal()
                    + getOpportunity().getMetadata().getTotal()
                    + getOrder().getMetadata().getTotal();
        }

        public ResponseWrapper<Contact.Out.Data> getContact() {
            return contact;
        }

        public ResponseWrapper<Account.Out.Data> getClient() {
            return client;
        }

        public ResponseWrapper<Activity.Out.Data> getActivity() {
            return activity;
        }

        public ResponseWrapper<Appointment.Out.Data> getAppointment() {
            return appointment;
        }

        public ResponseWrapper<Order.Out.Data> getOrder() {
            return order;
        }

        public ResponseWrapper<Opportunity.Out.Data> getOpportunity() {
            return opportunity;
        }

        public void setContact(ResponseWrapper<Contact.Out.Data> contact) {
            this.contact = contact;
        }

        public void setClient(ResponseWrapper<Account.Out.Data> client) {
            this.client = client;
        }

        public void setActivity(ResponseWrapper<Activity.Out.Data> activity) {
            this.activity = activity;
        }

        public void setAppointment(ResponseWrapper<Appointment.Out.Data> appointment) {
            this.appointment = appointment;
        }

        public void setOrder(ResponseWrapper<Order.Out.Data> order) {
            this.order = order;
        }

        public void setOpportunity(ResponseWrapper<Opportunity.Out.Data> opportunity) {
            this.opportunity = opportunity;
        }

    }
}
