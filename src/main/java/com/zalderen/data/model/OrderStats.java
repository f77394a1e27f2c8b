package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of an order report whose sum aggregation is named "stats_orderValue" (the last twelve
 * months of a company or contact).
 */
public class OrderStats {

    @SerializedName("error")
    ApiError apiError;
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("stats_orderValue")
        SumValue statsOrderValue;

        public SumValue getStatsOrderValue() {
            return statsOrderValue;
        }
    }
}
