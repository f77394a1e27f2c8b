/*
 * Binds a buy-info response, with Gson mapping the JSON key error to apiError and metadata by its
 * field name.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

public class ResponseBuyInfo {

    @SerializedName("error")
    private ApiError apiError;
    private BuyInfoMetadata metadata;

    public ApiError getApiError() {
        return apiError;
    }

    public BuyInfoMetadata getMetadata() {
        return metadata;
    }
}
