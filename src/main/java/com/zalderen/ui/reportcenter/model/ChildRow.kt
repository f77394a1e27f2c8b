/*
 * Holds one report row's text fields plus optional client, order, user and currency details; Gson
 * fills description from either a "description" or "type" key.
 */
package com.zalderen.ui.reportcenter.model

import com.google.gson.annotations.SerializedName

import org.parceler.ParcelConstructor

data class ChildRow @ParcelConstructor constructor(
    val value : String,
    @SerializedName("description", alternate = ["type"]) val description : String,
    val clientName : String,
    val date : String,
    val clientId : Int?,
    val orderId : Int?,
    val userName : String?,
    val userId : Int?,
    val role : String?,
    val orderCurrency : String?,
    val orderCurrencyRate : Float?,
)
