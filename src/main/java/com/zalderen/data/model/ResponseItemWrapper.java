/*
 * Envelope for an API response carrying one payload in data, beside metadata and an apiError that
 * Gson maps from the JSON key "error".
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ResponseItemWrapper<T> {

    @SerializedName("error")
    private ApiError apiError;

    private Metadata metadata;

    private T data;

    public ApiError getApiError() {
        return apiError;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public T getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        // Only data decides equality; apiError and metadata are ignored, and hashCode uses data
        // alone to match.
        if (!(o instanceof ResponseItemWrapper)) {
            return false;
        } else {
            ResponseItemWrapper<?> that = (ResponseItemWrapper<?>) o;
            return Objects.equals(data, that.data);
        }
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(data);
    }


}
