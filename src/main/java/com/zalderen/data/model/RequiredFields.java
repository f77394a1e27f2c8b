/*
 * Lists the default required-field settings per entity type, parsed from JSON by Gson and carried
 * through a Parcel by RequiredFields$$Parcelable. The fields are package-private and have getters
 * only, so they are filled by Gson or by that wrapper.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;
import com.zalderen.data.model.activity.ActivityDefaultRequiredFields;
import com.zalderen.data.model.appointment.AppointmentDefaultRequiredFields;

import org.parceler.Parcel;

@Parcel
public class RequiredFields {

    @SerializedName("Activity")
    ActivityDefaultRequiredFields activity;

    @SerializedName("Appointment")
    AppointmentDefaultRequiredFields appointment;

    @SerializedName("Order")
    OrderDefaultRequiredFields order;

    @SerializedName("Contact")
    ContactDefaultRequiredFields contact;

    /**
     * The JSON key is Client while the field is account. Renaming either side changes which JSON
     * value Gson binds here.
     */
    @SerializedName("Client")
    AccountDefaultRequiredFields account;

    public ActivityDefaultRequiredFields getActivity() {
        return activity;
    }

    public AppointmentDefaultRequiredFields getAppointment() {
        return appointment;
    }

    public OrderDefaultRequiredFields getOrder() {
        return order;
    }

    public ContactDefaultRequiredFields getContact() {
        return contact;
    }

    public AccountDefaultRequiredFields getAccount() { return account;}
}
