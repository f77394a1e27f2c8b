package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;
import com.zalderen.data.model.filter.website.Buckets;

import java.util.List;

import org.parceler.Parcel;

/**
 * Answer of the lead source reports (visits and form submits): the "type" aggregation with its
 * document count and the buckets of sources.
 */
public class LeadSource {

    @SerializedName("error")
    ApiError apiError;
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        Type type;

        public Type getType() {
            return type;
        }

        public static class Type {

            int doc_count;
            Aggs aggs;

            public int getDoc_count() {
                return doc_count;
            }

            public Aggs getAggs() {
                return aggs;
            }

            /**
             * A list of buckets; a bucket can hold nested Aggs of its own.
             */
            @Parcel
            public static class Aggs {

                List<Buckets> buckets;

                public Aggs() {
                }

                public List<Buckets> getBuckets() {
                    return buckets;
                }
            }
        }
    }
}
