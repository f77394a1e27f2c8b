/*
 * Holds one grouping aggregation as Gson maps it from JSON: three int counts and a list of Bucket
 * entries. Snake_case JSON keys map onto camelCase fields. The fields are package-private so
 * GroupByUserId$$Parcelable can read and write them without the accessors.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class GroupByUserId {

    @SerializedName("doc_count_error_upper_bound")
    int docCountErrorUpperBound;
    @SerializedName("sum_other_doc_count")
    int sumOtherDocCount;
    /**
     * bucketList stays null when "buckets" is missing from the JSON. getBucketList returns the
     * list as is, and setBucketList stores the caller's list without copying it.
     */
    @SerializedName("buckets")
    List<Bucket> bucketList;
    @SerializedName("doc_count")
    int docCount;

    /**
     * GroupByUserId$$Parcelable.read calls this no-argument constructor before assigning each
     * field.
     */
    public GroupByUserId() {
    }

    public int getDocCount() {
        return docCount;
    }

    public int getDocCountErrorUpperBound() {
        return docCountErrorUpperBound;
    }

    public int getSumOtherDocCount() {
        return sumOtherDocCount;
    }

    public List<Bucket> getBucketList() {
        return bucketList;
    }

    public void setDocCount(int docCount) {
        this.docCount = docCount;
    }

    public void setDocCountErrorUpperBound(int docCountErrorUpperBound) {
        this.docCountErrorUpperBound = docCountErrorUpperBound;
    }

    public void setSumOtherDocCount(int sumOtherDocCount) {
        this.sumOtherDocCount = sumOtherDocCount;
    }

    public void setBucketList(List<Bucket> bucketList) {
        this.bucketList = bucketList;
    }
}
