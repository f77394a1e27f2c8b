/*
 * Groups the types of a quota response. Out pairs a Data with an ApiError read from the JSON key
 * "error", and Data holds a sum_value and a group_by_user_id aggregation.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The fields are package-private so the wrappers in this package can assign them directly after
 * creating each object with its no-argument constructor.
 */
@Parcel
public class GenericQuota {

    @Parcel
    public static class Out {
        Data data;
        /**
         * Gson fills apiError from the key "error", and the field stays null when that key is
         * absent.
         */
        @SerializedName("error")
        ApiError apiError;

        public Data getData() {
            return data;
        }

        public ApiError getApiError() {
            return apiError;
        }

    }
    @Parcel
    public static class Data {
        /**
         * Data's setters replace these references as given, so a caller that later changes the
         * passed object also changes what this Data holds.
         */
        @SerializedName("sum_value")
        SumValue sumValue;
        @SerializedName("group_by_user_id")
        GroupByUserId groupByUserId;

        public SumValue getSumValue() {
            return sumValue;
        }

        public GroupByUserId getGroupByUserId() {
            return groupByUserId;
        }

        public void setSumValue(SumValue sumValue) {
            this.sumValue = sumValue;
        }

        public void setGroupByUserId(GroupByUserId groupByUserId) {
            this.groupByUserId = groupByUserId;
        }
    }
}
