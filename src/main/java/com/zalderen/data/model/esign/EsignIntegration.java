/*
 * Holds an e-sign integration type and numeric id, set only through the constructor. The nested
 * Out type carries an API error and metadata that are exposed through getters.
 */
package com.zalderen.data.model.esign;

import com.google.gson.annotations.SerializedName;
import com.zalderen.data.model.ApiError;
import com.zalderen.data.model.Metadata;

public class EsignIntegration {
  private String type;
  private int integrationId;
  public EsignIntegration(String type, int integration){
    this.type = type;
    this.integrationId = integration;
  }

  public static class Out{
    /**
     * Gson fills this from the JSON key "error" rather than the field name.
     */
    @SerializedName("error")
    ApiError apiError;
    Metadata metadata;

    public ApiError getApiError() {
      return apiError;
    }

    public Metadata getMetadata() {
      return metadata;
    }
  }
}
