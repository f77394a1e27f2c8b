package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the self call as the main screen keeps it: the signed-in user's lead permissions,
 * stored in preferences once fetched.
 */
public class LeadsPermissions {

    public static class Out {

        @SerializedName("error")
        ApiError apiError;
        Data data;

        public ApiError getApiError() {
            return apiError;
        }

        public Data getData() {
            return data;
        }

        public static class Data {
        }
    }
}
