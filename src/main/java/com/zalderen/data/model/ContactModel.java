/*
 * Gson-mapped contact response holding a list of Contact.Out.Data entries plus error and metadata
 * blocks, with a nested Data type for a single contact. @Parcel marks both classes for Parceler,
 * whose ContactModel$$Parcelable and ContactModel$Data$$Parcelable read and write these
 * package-private fields directly.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class ContactModel {

    @SerializedName("error")
    ApiError apiError;
    @SerializedName("metadata")
    Metadata metadata;
    @SerializedName("data")
    ArrayList<Contact.Out.Data> data;

    public ApiError getApiError() {
        return apiError;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public ArrayList<Contact.Out.Data> getData() {
        return data;
    }

    @Parcel
    public static class Data {

        @SerializedName("id")
        int id;
        @SerializedName("role")
        Role role;
        /**
         * The JSON key cellPhone maps here, while phone maps to userPhone below.
         */
        @SerializedName("cellPhone")
        String userCellPhone;
        @SerializedName("phone")
        String userPhone;
        @SerializedName("name")
        String name;
        @SerializedName("client")
        Client client;
        @SerializedName("email")
        String email;

        /**
         * Prefers userPhone and falls back to userCellPhone when userPhone is null or empty. For
         * example, phone "" with cellPhone "555" gives "555". Returns null when neither is set.
         */
        public String getPhoneNumber() {
            if(userPhone == null || userPhone.length() == 0) {
                return  userCellPhone;
            }
            return userPhone;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public Role getRole() {
            return role;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getUserCellPhone() {
            return userCellPhone;
        }

        public Client getClient() {
            return client;
        }

    }
}
