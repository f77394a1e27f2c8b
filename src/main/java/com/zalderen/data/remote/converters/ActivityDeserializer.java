package com.zalderen.data.remote.converters;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zalderen.data.model.activity.Activity;

import java.lang.reflect.Type;

/**
 * Custom activity deserializer that adds additional properties.
 */

public class ActivityDeserializer implements JsonDeserializer<Activity.Out.Data> {

    private static final String DATE_ONLY_PATTERN = "\\d{4}-\\d{2}-\\d{2}";

    /**
     * A fresh Gson without this adapter does the parsing, so the call does not come back into this
     * deserializer.
     */
    @Override
    public Activity.Out.Data deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Deserialize Activity.Out.Data and all POJOs it contains on it's own
        Activity.Out.Data data = new Gson().fromJson(json, Activity.Out.Data.class);

        // Then we prepare data with additional conditions
        prepareData(data,json);

        return data;
    }

    /**
     * Checks if parsed object meet some conditions and modifies some parameters
     * @param data - return value of deserialize() method
     * @param json - originally came json object
     */
    private void prepareData(Activity.Out.Data data,JsonElement json) {

        if(data.getDate() != null) {
            // A "date" string with only year, month and day digits matches the pattern. Any longer
            // value, such as one with a time part, marks the activity as having its time set.
            if ((json != null) && !(json.getAsJsonObject().get("date").getAsString().matches(DATE_ONLY_PATTERN)))
                data.setTimeSetted(true);
        }

    }
}
