/*
 * Holds a payload and an error read from the JSON key error. Unlike ItemData it puts no bound on
 * the payload type and has only the default constructor.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

public class ItemDataNoBase<T> {

    @SerializedName("error")
    private ApiError apiError;

    private T data;

    public ApiError getApiError() {
        return apiError;
    }

    public T getData() {
        return data;
    }

    public void setApiError(ApiError apiError) {
        this.apiError = apiError;
    }

    public void setData(T data) {
        this.data = data;
    }
}
