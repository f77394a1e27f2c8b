/*
 * Describes the JSON shape of a quota report. Out pairs an error with a Data payload, and Data
 * holds a summed value and a per-user grouping. The @Parcel annotation lets the matching wrappers
 * in this package assign these package-private fields directly; Out has no setters.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ReportQuota {

    @Parcel
    public static class Out {

        /**
         * Gson fills this field from the JSON key error. The data field has no annotation and is
         * matched by its own name.
         */
        @SerializedName("error")
        ApiError apiError;
        Data data;

        public ApiError getApiError() {
            return apiError;
        }

        public Data getData() {
            return data;
        }
    }

    @Parcel
    public static class Data {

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
