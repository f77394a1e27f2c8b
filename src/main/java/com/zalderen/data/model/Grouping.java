/*
 * Holds an aggregation result: a doc_count, an optional buckets list and a numeric value. Gson
 * fills it from JSON, and Grouping$$Parcelable copies it field by field.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Grouping {
    @SerializedName("doc_count")
    int docCount;
    @SerializedName("buckets")
    List<Bucket> bucketList;
    /**
     * Because the no-argument constructor leaves value at 0.0 and docCount at 0, a zero is
     * indistinguishable from a missing JSON key.
     */
    @SerializedName("value")
    double value;

    public Grouping() {
    }

    public int getDocCount() {
        return docCount;
    }

    public List<Bucket> getBucketList() {
        return bucketList;
    }

    public void setDocCount(int docCount) {
        this.docCount = docCount;
    }

    public void setBucketList(List<Bucket> bucketList) {
        this.bucketList = bucketList;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
