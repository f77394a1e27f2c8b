package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope: the JSON "error" entry maps to apiError, and "data" maps to a User.
 */
public class UserResponseModel {

    @SerializedName("error")
    private ApiError apiError;

    private User data;
    public ApiError getApiError() {
        return apiError;
    }

    public User getData() {
        return data;
    }

}
