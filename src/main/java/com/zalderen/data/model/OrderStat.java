package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of an order report whose aggregation is named "grouping" (order values grouped by
 * year).
 */
public class OrderStat {

    @SerializedName("error")
    ApiError apiError;
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        Grouping grouping;

        public Grouping getGrouping() {
            return grouping;
        }
    }
}
