/*
 * Data models for a quota response. Gson fills them from JSON, and Parceler can pass them through
 * Parcels. Out holds the response: a list of Data rows, metadata, and an error mapped from the
 * JSON key "error". Each Data row holds a month, year, currency, currency rate, User and float
 * value. Two more transient fields, isContributionMarginQuota and userId, are set only through
 * their setters, and neither Gson by default nor the Parcelable wrapper carries them.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Quota {

    @Parcel
    public static class In {

    }

    @Parcel
    public static class Out {

        /**
         * These fields are package-private so that Quota$Out$$Parcelable, in the same package, can
         * read and assign them directly.
         */
        List<Data> data;
        Metadata metadata;
        /**
         * Gson maps the JSON key "error" onto this field.
         */
        @SerializedName("error")
        ApiError apiError;

        public ApiError getApiError() {
            return apiError;
        }

        public Metadata getMetadata() {
            return metadata;
        }

        public List<Data> getData() {
            return data;
        }

        @Parcel
        public static class Data {
            public String getCurrencyRate() {
                return currencyRate;
            }

            String month;
            String year;
            String currency;
            String currencyRate;
            User user;
            float value;
            /**
             * Being transient keeps these two out of Gson's default serialization and out of
             * Quota$Out$Data$$Parcelable. They exist only on the instance where they were set.
             */
            transient  boolean isContributionMarginQuota;
            transient int userId;

            public User getUser() {
                return user;
            }

            public float getValue() {
                return value;
            }

            public String getMonth() {
                return month;
            }

            public String getCurrency() {
                return currency;
            }

            public String getYear() {
                return year;
            }

            public boolean isContributionMarginQuota() {
                return isContributionMarginQuota;
            }

            public int getUserId() {
                return userId;
            }

            public void setUser(User user) {
                this.user = user;
            }

            public void setValue(float value) {
                this.value = value;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public void setCurrencyRate(String currencyRate) {
                this.currencyRate = currencyRate;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public void setContributionMarginQuota(boolean contributionMarginQuota) {
                isContributionMarginQuota = contributionMarginQuota;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

    }

}
