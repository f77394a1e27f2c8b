/*
 * Holds four flags parsed from JSON, each through BooleanJsonDeserializer, and exposes them
 * through read-only getters. @Parcel lets BuyInfoMetadata$$Parcelable copy them through a Parcel.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.zalderen.data.remote.converters.BooleanJsonDeserializer;

import org.parceler.Parcel;

@Parcel
public class BuyInfoMetadata {

    /**
     * There are no setters; JSON parsing and BuyInfoMetadata$$Parcelable.read assign these fields
     * directly.
     */
    @JsonAdapter(BooleanJsonDeserializer.class) boolean hidden;
    @JsonAdapter(BooleanJsonDeserializer.class) boolean bought;
    @JsonAdapter(BooleanJsonDeserializer.class) boolean merge;
    @JsonAdapter(BooleanJsonDeserializer.class) boolean delete;

    public boolean isBought() {
        return bought;
    }

    public boolean isDelete() {
        return delete;
    }

    public boolean isMerge() {
        return merge;
    }

    public boolean isHidden() {
        return hidden;
    }
}
