/*
 * Holds one signal item that Gson decodes from JSON and that Parceler passes between Android
 * components. @field:SerializedName maps JSON keys onto the backing fields, and description
 * accepts either "value" or "content". isPinned is decoded through BooleanJsonDeserializer. The
 * @ParcelConstructor constructor is the one Signal$$Parcelable.read calls.
 */
package com.zalderen.data.model.signal

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zalderen.data.remote.converters.BooleanJsonDeserializer
import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class Signal @ParcelConstructor constructor(
        @field:SerializedName("type")
        var signalType: String?,

        @field:SerializedName("name")
        val companyName: String,
        val id: Long,
        val clientId: Int,
        val prospectingId: String,
        val title: String,
        var eventId: Long,

        @field:SerializedName(value = "value", alternate = ["content"])
        val description: String,

        @field:SerializedName("img")
        val signalImageUrl: String,

        @field:SerializedName("link")
        val url: String,

        @field:SerializedName("pinned")
        @JsonAdapter(value = BooleanJsonDeserializer::class)
        var isPinned: Boolean,
        val date: String
)
