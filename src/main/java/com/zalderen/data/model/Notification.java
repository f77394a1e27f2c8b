/*
 * Models a notification response: an error string plus a Data payload holding the notification's
 * scalar fields and references to related models such as Client, Order or Visit. Gson's
 * SerializedName maps the JSON type strings onto NotificationType. Parceler's @Parcel lets the
 * matching $$Parcelable wrappers copy the package-private fields across a Parcel. NotificationType
 * turns each type into a localized title through a Context.
 */
package com.zalderen.data.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.zalderen.R;
import com.zalderen.data.model.esign.Esign;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * Fields are package-private and non-final so Notification$$Parcelable, in this package, can set
 * them after calling the implicit no-argument constructor.
 */
@Parcel
public class Notification {

    String error;
    Data data;

    public String getError() {
        return error;
    }

    public Data getData() {
        return data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static, so the wrapper can build it with new Notification.Data() without an outer instance;
     * its fields follow the same package-private rule.
     */
    @Parcel
    public static class Data {
        int id;
        /**
         * JSON reaches this field through the SerializedName values, so "Submit" becomes SUBMIT.
         * The parcel stores name() instead, so the two forms are not interchangeable.
         */
        NotificationType type;
        String action;
        int entityId;
        String date;
        String message;
        String read;
        Client client;
        Contact.Out.Data contact;
        @SerializedName("form")
        FormSubmit.Form form;
        Opportunity.Out.Data opportunity;
        Order.Out.Data order;
        int status;
        Agreement agreement;
        /**
         * Can be null; the parcel keeps null and empty apart by writing -1 or the size.
         */
        List<UserIds> userIds;
        User registeredBy;
        Visit visit;
        Esign esign;

        public int getId() {
            return id;
        }

        public NotificationType getType() {
            return type;
        }

        public String getAction() {
            return action;
        }

        public int getEntityId() {
            return entityId;
        }

        public Client getClient() {
            return client;
        }

        public Contact.Out.Data getContact() {
            return contact;
        }

        public FormSubmit.Form getForm() {
            return form;
        }

        public Opportunity.Out.Data getOpportunity() {
            return opportunity;
        }

        public Order.Out.Data getOrder() {
            return order;
        }

        public Agreement getAgreement() {
            return agreement;
        }

        public List<UserIds> getUserIds() {
            return userIds;
        }

        public Visit getVisit() {
            return visit;
        }

        public String getDate() {
            return date;
        }

        public String getMessage() {
            return message;
        }

        public User getRegisteredBy() {
            return registeredBy;
        }

        public int getStatus() {
            return status;
        }

        public String getRead() {
            return read;
        }

        public Esign getEsign() {
            return esign;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(NotificationType type) {
            this.type = type;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setEntityId(int entityId) {
            this.entityId = entityId;
        }

        public void setClient(Client client) {
            this.client = client;
        }

        public void setContact(Contact.Out.Data contact) {
            this.contact = contact;
        }

        public void setForm(FormSubmit.Form form) {
            this.form = form;
        }

        public void setOpportunity(Opportunity.Out.Data opportunity) {
            this.opportunity = opportunity;
        }

        public void setOrder(Order.Out.Data order) {
            this.order = order;
        }

        public void setAgreement(Agreement agreement) {
            this.agreement = agreement;
        }

        public void setUserIds(List<UserIds> userIds) {
            this.userIds = userIds;
        }

        public void setVisit(Visit visit) {
            this.visit = visit;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRegisteredBy(User registeredBy) {
            this.registeredBy = registeredBy;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setRead(String read) {
            this.read = read;
        }

        public void setEsign(Esign esign) {
            this.esign = esign;
        }
    }

    /**
     * Has no accessors, so only code in this package, such as its wrapper, reads userId and read.
     */
    @Parcel
    public static class UserIds {
        int userId;
        String read;
    }

    /**
     * Each constant carries a string resource id for its title, and its SerializedName value is
     * the string matched in JSON.
     */
    public enum NotificationType {
        @SerializedName("Submit") SUBMIT(R.string.submit),
        @SerializedName("Assigned") ASSIGNED(R.string.assigned),
        @SerializedName("Visit") VISIT(R.string.visit),
        @SerializedName("Order") ORDER(R.string.order),
        @SerializedName("Agreement") AGREEMENT(R.string.agreement),
        @SerializedName("Esign") ESIGN(R.string.e_sign),
        @SerializedName("Easybooking") EASYBOOKING(R.string.appointment);

        private final int titleRes;

        NotificationType(int titleRes) {
            this.titleRes = titleRes;
        }

        /**
         * This is an overload taking a Context, not an override, so plain toString() and string
         * concatenation still give the constant name.
         */
        public String toString(Context context) {
            return context.getResources().getString(titleRes);
        }

        /**
         * Titles come in values() declaration order, so index 0 is the SUBMIT title and index 6
         * the EASYBOOKING one, and a position maps back to values()[i]. A new list is built on
         * every call.
         */
        public static ArrayList<String> provideTitles(Context context) {
            ArrayList<String> items = new ArrayList<>();

            for (NotificationType item : NotificationType.values()) {
                items.add(context.getString(item.titleRes));
            }

            return items;
        }
    }
}
