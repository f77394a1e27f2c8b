/*
 * Holds one Bucket. Gson fills its fields from JSON through the @SerializedName keys, and @Parcel
 * lets Parceler copy it through Bucket$$Parcelable.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Bucket {

    /**
     * The fields are package-private so that Bucket$$Parcelable, in the same package, can read and
     * assign them directly.
     */
    @SerializedName("key_as_string") String keyAsString;
    @SerializedName("key") long key;
    @SerializedName("doc_count") int docCount;
    @SerializedName("valueSum") ValueSum valueSum;
    @SerializedName("sum_value") SumValue sumValue;
    /**
     * A second SumValue, mapped from the JSON key sum_valueInMasterCurrency and kept apart from
     * sumValue.
     */
    @SerializedName("sum_valueInMasterCurrency") SumValue sumValueInMasterCurrency;

    /**
     * Bucket$$Parcelable.read calls this no-argument constructor before it sets the fields one by
     * one.
     */
    public Bucket(){}

    public String getKeyAsString() {
        return keyAsString;
    }

    public long getKey() {
        return key;
    }

    public int getDocCount() {
        return docCount;
    }

    public ValueSum getValueSum() {
        return valueSum;
    }

    public SumValue getSumValue() {
        return sumValue;
    }

    public SumValue getSumValueInMasterCurrency() {
        return sumValueInMasterCurrency;
    }

    public void setKeyAsString(String keyAsString) {
        this.keyAsString = keyAsString;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public void setDocCount(int docCount) {
        this.docCount = docCount;
    }

    public void setValueSum(ValueSum valueSum) {
        this.valueSum = valueSum;
    }

    public void setSumValue(SumValue sumValue) {
        this.sumValue = sumValue;
    }

    public void setSumValueInMasterCurrency(SumValue sumValueInMasterCurrency) {
        this.sumValueInMasterCurrency = sumValueInMasterCurrency;
    }
}
