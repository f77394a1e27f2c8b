/*
 * A response envelope that pairs a payload of a BaseItem subtype with an API error read from the
 * JSON key error. The payload comes from the constructor or from setData.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

public class ItemData<T extends BaseItem> {

    @SerializedName("error")
    private ApiError apiError;

    private T data;

    public T getData() {
        return data;
    }

    public ItemData(T data){
        this.data = data;
    }

    public ApiError getApiError() {
        return apiError;
    }

    public void setApiError(ApiError apiError) {
        this.apiError = apiError;
    }

    public void setData(T data) {
        this.data = data;
    }
}
