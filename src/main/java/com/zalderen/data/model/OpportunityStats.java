/*
 * Gson model for a statistics response: one Data object under the "data" key, whose fields each
 * take a "sum_" prefixed JSON key through @SerializedName and hold a StatsOrderValue with a
 * document count and a float total. Gson fills the fields by reflection, so a key missing from the
 * JSON leaves its field null. Callers reach a figure through getData() and then one of the Data
 * getters, and must check for null at both steps.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

public class OpportunityStats {
    /**
     * Filled from the JSON "data" object; stays null if the response has no such key or setData is
     * never called.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * One aggregation result: docCount comes from "doc_count" and value from the key "value",
     * taken from the field name because it has no annotation. Missing keys leave the primitive
     * defaults 0 and 0.0f.
     */
    public static class StatsOrderValue {
        @SerializedName("doc_count")
        private int docCount;

        /**
         * A float keeps about 7 significant digits, so large totals are rounded: not every integer
         * above 16,777,216 can be held exactly.
         */
        private float value;

        public int getDocCount() {
            return docCount;
        }

        public void setDocCount(int docCount) {
            this.docCount = docCount;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }

    public static class Data {

        @SerializedName("sum_valueInRoleCurrency")
        private StatsOrderValue statsValueInRoleCurrency;

        /**
         * Bound to the weighted master-currency sum, even though the field and its accessors carry
         * no "weighted" in their names.
         */
        @SerializedName("sum_weightedValueInMasterCurrency")
        private StatsOrderValue statsValueInMasterCurrency;

        @SerializedName("sum_value")
        private StatsOrderValue statsValue;

        /**
         * Bound to "sum_weightedContributionMargin"; the role-currency margin below uses a
         * separate key.
         */
        @SerializedName("sum_weightedContributionMargin")
        private StatsOrderValue statsValueInContributionMarginMasterCurrency;

        @SerializedName("sum_contributionMarginInRoleCurrency")
        private StatsOrderValue contributionMarginInRoleCurrency;

        @SerializedName("sum_monthlyValueInRoleCurrency")
        private StatsOrderValue statsMonthlyValueInRoleCurrency;

        @SerializedName("sum_yearlyValueInRoleCurrency")
        private StatsOrderValue statsYearlyValueInRoleCurrency;

        @SerializedName("sum_oneOffValueInRoleCurrency")
        private StatsOrderValue statsOneOffsValueInRoleCurrency;

        /**
         * Separate from statsValue, which reads "sum_value"; the two sums arrive as independent
         * entries.
         */
        @SerializedName("sum_weightedValue")
        private StatsOrderValue statsWeightedValue;

        /**
         * Each getter returns the stored object itself, or null when its key was absent from the
         * parsed JSON.
         */
        public StatsOrderValue getStatsValueInMasterCurrency() {
            return statsValueInMasterCurrency;
        }

        public void setStatsValueInMasterCurrency(StatsOrderValue statsValueInMasterCurrency) {
            this.statsValueInMasterCurrency = statsValueInMasterCurrency;
        }

        public StatsOrderValue getStatsValueInRoleCurrency() {
            return statsValueInRoleCurrency;
        }

        public void setStatsValueInRoleCurrency(StatsOrderValue statsValueInRoleCurrency) {
            this.statsValueInRoleCurrency = statsValueInRoleCurrency;
        }

        public StatsOrderValue getStatsValueInContributionMarginMasterCurrency() {
            return statsValueInContributionMarginMasterCurrency;
        }

        public void setStatsValueInContributionMarginMasterCurrency(StatsOrderValue statsValueInContributionMarginMasterCurrency) {
            this.statsValueInContributionMarginMasterCurrency = statsValueInContributionMarginMasterCurrency;
        }

        public StatsOrderValue getContributionMarginInRoleCurrency() {
            return contributionMarginInRoleCurrency;
        }

        public void setContributionMarginInRoleCurrency(StatsOrderValue contributionMarginInRoleCurrency) {
            this.contributionMarginInRoleCurrency = contributionMarginInRoleCurrency;
        }

        public StatsOrderValue getStatsMonthlyValueInRoleCurrency() {
            return statsMonthlyValueInRoleCurrency;
        }

        public void setStatsMonthlyValueInRoleCurrency(StatsOrderValue statsMonthlyValueInRoleCurrency) {
            this.statsMonthlyValueInRoleCurrency = statsMonthlyValueInRoleCurrency;
        }

        public StatsOrderValue getStatsYearlyValueInRoleCurrency() {
            return statsYearlyValueInRoleCurrency;
        }

        public void setStatsYearlyValueInRoleCurrency(StatsOrderValue statsYearlyValueInRoleCurrency) {
            this.statsYearlyValueInRoleCurrency = statsYearlyValueInRoleCurrency;
        }

        public StatsOrderValue getStatsOneOffsValueInRoleCurrency() {
            return statsOneOffsValueInRoleCurrency;
        }

        public void setStatsOneOffsValueInRoleCurrency(StatsOrderValue statsOneOffsValueInRoleCurrency) {
            this.statsOneOffsValueInRoleCurrency = statsOneOffsValueInRoleCurrency;
        }

        public StatsOrderValue getStatsWeightedValue() {
            return statsWeightedValue;
        }

        public void setStatsWeightedValue(StatsOrderValue statsWeightedValue) {
            this.statsWeightedValue = statsWeightedValue;
        }

        public StatsOrderValue getStatsValue() {
            return statsValue;
        }

        public void setStatsValue(StatsOrderValue statsValue) {
            this.statsValue = statsValue;
        }
    }
}
