/*
 * Holds one string read from the JSON key data, readable only through its getter.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

public class Looker {

    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
