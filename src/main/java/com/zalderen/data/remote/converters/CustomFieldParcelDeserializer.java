/*
 * Parses a custom field with plain Gson and then turns its "default" value into a generic list
 * when it is an array or an object. The raw JsonObject is kept beside the parsed field so the
 * shape of "default" can be checked after the bulk parse.
 */
package com.zalderen.data.remote.converters;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zalderen.data.model.CustomFieldParcel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CustomFieldParcelDeserializer implements JsonDeserializer<CustomFieldParcel> {
    @Override
    public CustomFieldParcel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Timber.e("deserialize: %s,", json);
        CustomFieldParcel field = new CustomFieldParcel();

        JsonObject jsonObject;
        try {
            // Non-object input, such as an array, primitive or JSON null, yields an empty
            // CustomFieldParcel instead of an exception.
            jsonObject = json.getAsJsonObject();
        } catch (IllegalStateException e) {
            Timber.e("deserialize: %s,", e.getMessage());
            return field;
        }

        JsonElement def = jsonObject.get("default");
        field = new Gson().fromJson(json, CustomFieldParcel.class);

        // When "default" is absent, null or a primitive, the other fields are kept and defaultList
        // stays unset.
        if (jsonObject.has("default") && !def.isJsonNull()) {
            if (jsonObject.get("default") instanceof JsonArray) {
                JsonArray array = jsonObject.getAsJsonArray("default");
                if (array != null && !array.isJsonNull())
                    field.setDefaultList((List) new Gson().fromJson(array, new TypeToken<ArrayList<Object>>() {}.getType()));
            } else if (jsonObject.get("default") instanceof JsonObject) {
                // A single object is wrapped in a one-element array so the result is still a list,
                // e.g. {"id":3} becomes a list holding one map.
                JsonArray wrapped = new JsonArray();
                wrapped.add(def);
                field.setDefaultList((List) new Gson().fromJson(wrapped, new TypeToken<ArrayList<Object>>() {}.getType()));
            }
        }
        return field;
    }
}
