/*
 * Holds one Init field, mapped by Gson from the JSON key inits and parcellable through Parceler.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Integrations {

    @SerializedName("inits")
    Init init;

    public Init getInit() {
        return init;
    }

    public void setInit(Init init) {
        this.init = init;
    }
}
