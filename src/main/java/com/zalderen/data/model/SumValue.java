/*
 * Holds a document count and a float value. @SerializedName maps them to the doc_count and value
 * JSON keys for Gson, while @Parcel lets them travel in a Parcel.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class SumValue {
    @SerializedName("doc_count")
    int docCount;
    @SerializedName("value")
    float value;

    public int getDocCount() {
        return docCount;
    }

    public float getValue() {
        return value;
    }

    public void setDocCount(int docCount) {
        this.docCount = docCount;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
