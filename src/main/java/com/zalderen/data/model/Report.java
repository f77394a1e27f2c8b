/*
 * Read-only models for an order report response. The body has an error, metadata and a Data object
 * holding three sums. Each sum has a doc_count and a numeric value. @SerializedName maps the JSON
 * keys onto these fields. The sum in master currency keeps its value as a double, while the other
 * two sums use float.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

public class Report {

    public static class Order {

        public static class In {

        }

        public static class Out {

            /**
             * Gson maps the JSON key "error" onto apiError.
             */
            @SerializedName("error")
            private ApiError apiError;
            private Data data;
            private Metadata metadata;

            public Data getData() {
                return data;
            }

            public Metadata getMetadata() {
                return metadata;
            }

            public static class Data {

                /**
                 * The JSON keys are sum_orderValue, sum_valueInMasterCurrency and
                 * sum_contributionMargin. Each maps to its own nested class, although all three
                 * hold the same pair of fields.
                 */
                @SerializedName("sum_orderValue")
                private SumOrderValue sumOrderValue;
                @SerializedName("sum_valueInMasterCurrency")
                private SumValueInMasterCurrency sumValueInMasterCurrency;
                @SerializedName("sum_contributionMargin")
                private SumContributionMargin sumContributionMargin;

                public SumOrderValue getSumOrderValue() {
                    return sumOrderValue;
                }

                public SumValueInMasterCurrency getSumValueInMasterCurrency() { return sumValueInMasterCurrency; }

                public static class SumOrderValue {

                    /**
                     * doc_count is kept as a String, not a number, so callers have to parse it
                     * themselves before doing arithmetic.
                     */
                    @SerializedName("doc_count")
                    private String docCount;
                    private float value;

                    public String getDocCount() {
                        return docCount;
                    }

                    public float getValue() {
                        return value;
                    }

                }

                public static class SumValueInMasterCurrency {

                    @SerializedName("doc_count")
                    private String docCount;
                    /**
                     * This value is a double, unlike the float values in the other two sum
                     * classes.
                     */
                    private double value;

                    public String getDocCount() {
                        return docCount;
                    }

                    public double getValue() {
                        return value;
                    }
                }

                public static class SumContributionMargin {

                    @SerializedName("doc_count")
                    private String docCount;
                    private float value;

                    public String getDocCount() {
                        return docCount;
                    }

                    public float getValue() {
                        return value;
                    }

                }
            }

        }

    }
}
