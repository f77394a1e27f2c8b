/*
 * ClientIdSelf holds a response made of an error string and a Data payload, with Data nesting
 * UserParams, Role and CreateRights. Gson fills all of it from JSON, reading boolean fields
 * through BooleanJsonDeserializer. The @Parcel classes can be sent through Android Parcels by the
 * matching $$Parcelable classes, which set the package-private fields directly.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.zalderen.data.remote.converters.BooleanJsonDeserializer;

import org.parceler.Parcel;

@Parcel
public class ClientIdSelf {
    /**
     * A String that the parcel code writes after data and reads back in the same order.
     */
    String error;
    /**
     * The payload; ClientIdSelf$Data$$Parcelable writes it with the same identity map as the outer
     * object.
     */
    Data data;

    public String getError() {

        return error;
    }

    public Data getData() {
        return data;
    }

    @Parcel
    public static class UserParams{
        String locale;
        /**
         * May be the same Role object that Data.role holds; the parcel code keeps that sharing
         * through its identity map.
         */
        Role role;
        @JsonAdapter(BooleanJsonDeserializer.class)
        boolean mailAdmin;

        public UserParams() {
        }

        public String getLocale() {
            return locale;
        }

        public Role getRole() {
            return role;
        }

        public boolean isMailAdmin() {
            return mailAdmin;
        }

        public void setLocale(String locale) {
            this.locale = locale;
        }

        public void setRole(Role role) {
            this.role = role;
        }

        public void setMailAdmin(boolean mailAdmin) {
            this.mailAdmin = mailAdmin;
        }
    }

    /**
     * Data has getters only, so outside this package its fields change only through
     * deserialization by Gson or through the parcel readers.
     */
    @Parcel
    public static class Data{
        int id;
        String name;
        /**
         * Gson reads each boolean annotated this way through BooleanJsonDeserializer instead of
         * its default handling.
         */
        @JsonAdapter(BooleanJsonDeserializer.class)
        boolean administrator;
        @JsonAdapter(BooleanJsonDeserializer.class)
        boolean teamLeader;
        @JsonAdapter(BooleanJsonDeserializer.class)
        boolean active;
        @JsonAdapter(BooleanJsonDeserializer.class)
        boolean ghost;
        @JsonAdapter(BooleanJsonDeserializer.class)
        boolean free;
        @JsonAdapter(BooleanJsonDeserializer.class)
        boolean export;
        String userPhone;
        String userCellPhone;
        String email;
        Role role;
        UserParams userParams;
        /**
         * Written and read through CreateRights$$Parcelable, between role and userPhone in the
         * parcel order.
         */
        CreateRights createRights;
        String language;

        public Data() {
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isAdministrator() {
            return administrator;
        }

        public boolean isTeamLeader() {
            return teamLeader;
        }

        public boolean isActive() {
            return active;
        }

        public boolean isGhost() {
            return ghost;
        }

        public boolean isFree() {
            return free;
        }

        public boolean isExport() {
            return export;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getUserCellPhone() {
            return userCellPhone;
        }

        public String getEmail() {
            return email;
        }

        public Role getRole() {
            return role;
        }

        public UserParams getUserParams() {
            return userParams;
        }

        public CreateRights getCreateRights() {
            return createRights;
        }

        public String getLanguage() {
            return language;
        }
    }

}
