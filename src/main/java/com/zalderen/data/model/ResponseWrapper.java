/*
 * Envelope for an API response whose payload is a list in data, beside metadata and an apiError
 * that Gson maps from the JSON key "error".
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class ResponseWrapper<T> {

    @SerializedName("error")
    ApiError apiError;

    Metadata metadata;

    List<T> data;

    public ApiError getApiError() {
        return apiError;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        // Only the data lists decide equality; apiError and metadata are ignored, and hashCode
        // uses data alone to match.
        if (!(o instanceof ResponseWrapper)) {
            return false;
        } else {
            ResponseWrapper<?> that = (ResponseWrapper<?>) o;
            return Objects.equals(data, that.data);
        }
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(data);
    }
}
