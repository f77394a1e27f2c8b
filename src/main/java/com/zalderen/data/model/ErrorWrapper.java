/*
 * Holds the ApiError that Gson reads from the JSON "error" key; it stays null when that key is
 * missing.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

public class ErrorWrapper {

    @SerializedName("error")
    ApiError apiError;

    public ApiError getApiError() {
        return apiError;
    }

    public void setApiError(ApiError apiError) {
        this.apiError = apiError;
    }
}
