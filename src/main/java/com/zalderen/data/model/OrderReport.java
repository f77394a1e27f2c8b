package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the order report the pipeline asks for. Either it holds groupBy, the open orders
 * grouped by stage with their summed and weighted values, or it holds the stats of all open
 * orders' values and weighted values.
 */
public class OrderReport {

    @SerializedName("error")
    ApiError apiError;
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        GroupBy groupBy;
        @SerializedName("stats_valueInMasterCurrency")
        Stats statsOrderValue;
        @SerializedName("stats_weightedValueInMasterCurrency")
        Stats statsOrderWeightedValue;

        public GroupBy getGroupBy() {
            return groupBy;
        }

        public Stats getStatsOrderValue() {
            return statsOrderValue;
        }

        public Stats getStatsOrderWeightedValue() {
            return statsOrderWeightedValue;
        }
    }

    public static class GroupBy {

        List<Bucket> buckets;

        public List<Bucket> getBuckets() {
            return buckets;
        }
    }

    /**
     * The orders of one stage: key is the stage id.
     */
    public static class Bucket {

        int key;
        @SerializedName("doc_count")
        int docCount;
        @SerializedName("sum_valueInMasterCurrency")
        SumValue sumOrder;
        @SerializedName("sum_weightedValueInMasterCurrency")
        SumValue sumWeighted;

        public int getKey() {
            return key;
        }

        public int getDocCount() {
            return docCount;
        }

        public SumValue getSumOrder() {
            return sumOrder;
        }

        public SumValue getSumWeighted() {
            return sumWeighted;
        }
    }

    public static class Stats {

        float sum;

        public float getSum() {
            return sum;
        }
    }
}
