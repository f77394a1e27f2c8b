/*
 * Gson-mapped set of sixteen permission strings keyed by capitalised JSON names such as Client,
 * Contact or UserDefObj1. Each field has a plain getter and setter with no checks, so values stay
 * exactly as received or set, null included. @Parcel marks it for Parceler, whose
 * CreateRights$$Parcelable reads and writes the package-private fields directly rather than
 * through these accessors.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Relies on the implicit no-argument constructor, since CreateRights$$Parcelable builds instances
 * with new CreateRights().
 */
@Parcel
public class CreateRights {

    @SerializedName("Client")
    String clientRights;
    @SerializedName("Activity")
    String activityRights;
    @SerializedName("Order")
    String orderRights;
    @SerializedName("Project")
    String projectRights;
    @SerializedName("Opportunity")
    String opportunityRights;
    @SerializedName("Contact")
    String contactRights;
    @SerializedName("Report")
    String reportRights;
    @SerializedName("UserDefObj1")
    String userDefObj1Rights;
    @SerializedName("UserDefObj2")
    String userDefObj2Rights;
    @SerializedName("UserDefObj3")
    String userDefObj3Rights;
    @SerializedName("UserDefObj4")
    String userDefObj4Rights;
    /**
     * Exchange, Document and SocialEvent have no Rights suffix, and their getters and setters
     * follow these field names.
     */
    @SerializedName("Exchange")
    String exchange;
    @SerializedName("Document")
    String document;
    @SerializedName("Appointment")
    String appointmentRights;
    @SerializedName("Agreement")
    String agreementRights;
    @SerializedName("SocialEvent")
    String socialEvent;

    /**
     * Getters return the raw string; a key missing from the JSON leaves it null.
     */
    public String getClientRights() {
        return clientRights;
    }

    public String getActivityRights() {
        return activityRights;
    }

    public String getProjectRights() {
        return projectRights;
    }

    public String getOpportunityRights() {
        return opportunityRights;
    }

    public String getContactRights() {
        return contactRights;
    }

    public String getOrderRights() {
        return orderRights;
    }

    public String getAppointmentRights() {
        return appointmentRights;
    }

    public String getAgreementRights() {
        return agreementRights;
    }

    public String getReportRights() {
        return reportRights;
    }

    public String getUserDefObj1Rights() {
        return userDefObj1Rights;
    }

    public String getUserDefObj2Rights() {
        return userDefObj2Rights;
    }

    public String getUserDefObj3Rights() {
        return userDefObj3Rights;
    }

    public String getUserDefObj4Rights() {
        return userDefObj4Rights;
    }

    public String getExchange() {
        return exchange;
    }

    public String getDocument() {
        return document;
    }

    public String getSocialEvent() {
        return socialEvent;
    }

    /**
     * Setters overwrite without validation, and the value set is what the Parcel converter writes
     * next.
     */
    public void setClientRights(String clientRights) {
        this.clientRights = clientRights;
    }

    public void setActivityRights(String activityRights) {
        this.activityRights = activityRights;
    }

    public void setProjectRights(String projectRights) {
        this.projectRights = projectRights;
    }

    public void setOpportunityRights(String opportunityRights) {
        this.opportunityRights = opportunityRights;
    }

    public void setContactRights(String contactRights) {
        this.contactRights = contactRights;
    }

    public void setOrderRights(String orderRights) {
        this.orderRights = orderRights;
    }

    public void setAppointmentRights(String appointmentRights) {
        this.appointmentRights = appointmentRights;
    }

    public void setAgreementRights(String agreementRights) {
        this.agreementRights = agreementRights;
    }

    public void setReportRights(String reportRights) {
        this.reportRights = reportRights;
    }

    public void setUserDefObj1Rights(String userDefObj1Rights) {
        this.userDefObj1Rights = userDefObj1Rights;
    }

    public void setUserDefObj2Rights(String userDefObj2Rights) {
        this.userDefObj2Rights = userDefObj2Rights;
    }

    public void setUserDefObj3Rights(String userDefObj3Rights) {
        this.userDefObj3Rights = userDefObj3Rights;
    }

    public void setUserDefObj4Rights(String userDefObj4Rights) {
        this.userDefObj4Rights = userDefObj4Rights;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setSocialEvent(String socialEvent) {
        this.socialEvent = socialEvent;
    }
}
