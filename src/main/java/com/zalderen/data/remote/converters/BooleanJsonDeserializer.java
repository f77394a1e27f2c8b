/*
 * Reads booleans sent as JSON booleans, numbers or strings, and writes them back as plain JSON
 * booleans.
 */
package com.zalderen.data.remote.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class BooleanJsonDeserializer implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {
    private final Set<String> TRUE_STRINGS = new HashSet<>(Arrays.asList("true", "1", "yes"));

    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        // A null Boolean is written as false.
        return new JsonPrimitive(Boolean.TRUE.equals(src));
    }

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        System.out.println(json);
        // Throws IllegalStateException for objects and arrays, since only primitives are accepted.
        JsonPrimitive prim = json.getAsJsonPrimitive();
        if (prim.isBoolean()) {
            return prim.getAsBoolean();
        } else if (prim.isNumber()) {
            // Decimals are truncated first, so 1.9 gives true and 2 gives false.
            return prim.getAsNumber().intValue() == 1;
        } else if (prim.isString()) {
            // Case is ignored: "YES" becomes "yes" and matches, while "no" or "on" give false.
            return TRUE_STRINGS.contains(prim.getAsString().toLowerCase());
        } else {
            return false;
        }
        
    }
}
