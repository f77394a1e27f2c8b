/*
 * Model for an account response that Gson fills from JSON keys named by @SerializedName. Parceler
 * support comes from @Parcel, with the $$Parcelable classes reading and writing the same fields.
 * The nested Data turns its date strings into yes-or-no flags through DateUtils.parseDate.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;
import com.zalderen.util.DateUtils;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class AccountModel {
    @SerializedName("metadata")
    Metadata metadata;
    @SerializedName("error")
    Object error;
    @SerializedName("data")
    ArrayList<Account.Out.Data> data;

    public Object getError() {
        return error;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public ArrayList<Account.Out.Data> getData() {
        return data;
    }

    @Parcel
    public static class Data implements StatusBarInterface {
        @SerializedName("id")
        int id;

        @SerializedName("name")
        String name;

        @SerializedName("hasActivity")
        String hasActivity;

        @SerializedName("hadActivity")
        String hadActivity;

        @SerializedName("hasOpportunity")
        String hasOpportunity;

        @SerializedName("hadOpportunity")
        String hadOpportunity;

        @SerializedName("hasOrder")
        String hasOrder;

        @SerializedName("hadOrder")
        String hadOrder;

        int total;

        @SerializedName("users")
        ArrayList<User> users;

        @Override
        public boolean isHasOrder(){ return DateUtils.parseDate(hasOrder) != null; }
        @Override
        public boolean isHadOrder(){ return DateUtils.parseDate(hadOrder) != null; }
        @Override
        public boolean isHasOpportunity(){ return DateUtils.parseDate(hasOpportunity) != null; }
        @Override
        public boolean isHadOpportunity(){ return DateUtils.parseDate(hadOpportunity) != null; }
        @Override
        public boolean isHasActivity(){ return DateUtils.parseDate(hasActivity) != null; }
        @Override
        public boolean isHadActivity(){ return DateUtils.parseDate(hadActivity) != null; }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHasActivity() {
            return hasActivity;
        }

        public String getHadActivity() {
            return hadActivity;
        }

        public String getHasOpportunity() {
            return hasOpportunity;
        }

        public String getHadOpportunity() {
            return hadOpportunity;
        }

        public String getHasOrder() {
            return hasOrder;
        }

        public String getHadOrder() {
            return hadOrder;
        }

        public int getTotal() {
            return total;
        }

        public ArrayList<User> getUsers() {
            return users;
        }
    }
}
