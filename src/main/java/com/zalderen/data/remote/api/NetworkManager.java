/*
 * Holds the API base URLs and builds the Gson instance used for JSON parsing, registering
 * ActivityDeserializer so activity data gets its extra post-parse handling.
 */
package com.zalderen.data.remote.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.remote.converters.ActivityDeserializer;

/**
 * Singleton class for creating Network related objects
 */

public class NetworkManager {
    public static final String API_URL = "https://power.vendor.example/api/v2/";
    public static final String API_POWER_URL = "https://power.vendor.example/api/v2/";
    public static final String API_BETA_URL = "https://beta.vendor.example/api/v2/";
    public static final String API_ALPHA_URL = "https://alpha.vendor.example/api/v2/";
    public static final String API_CRM_URL = "https://crm.vendor.example/";
    private static final long TIMEOUT_SECONDS = 60;
    private static NetworkManager networkManager;

    private NetworkManager() {

    }

    /**
     * Creates the single instance lazily on first call and returns that same one afterwards.
     */
    public static NetworkManager getInstance() {
        if (networkManager == null) {
            networkManager = new NetworkManager();
        }
        return networkManager;
    }

    /**
     * Static, so it needs no instance; each call builds a new Gson.
     */
    public static Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Activity.Out.Data.class, new ActivityDeserializer());

        return gsonBuilder.create();
    }

}
