/*
 * Stores filter selections as JSON in a SharedPreferences file named by filtersKey, one entry per
 * filter key, using Gson with an ArrayList<FilterValue> type token. getValues() restores only the
 * keys passed to the constructor, while removeAll empties the whole file, including entries under
 * other keys.
 */
package com.zalderen.filters;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterValuesCache {
    private SharedPreferences sharedPreferences;
    private Gson gson = new Gson();
    private Type listType;
    private List<String> keys;

    public FilterValuesCache(Context context, String filtersKey, List<String> keys) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.sharedPreferences = context.getSharedPreferences(filtersKey, 0);
        this.listType = new TypeToken<ArrayList<FilterValue>>() {}.getType();
        this.keys = keys;
    }

    public void cache(String key, List<FilterValue> values) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit()
                .putString(key, gson.toJson(values, listType))
                .apply();
    }

    public boolean contains(String key) {
        return sharedPreferences.contains(key);
    }

    private List<FilterValue> getValues(String key) {
        String restoredValues = sharedPreferences.getString(key, null);

        // A missing or empty entry returns null without attempting to parse.
        if (!TextUtils.isEmpty(restoredValues)) {
            return gson.fromJson(restoredValues, listType);
        }

        return null;
    }

    public HashMap<String, List<FilterValue>> getValues() {
        HashMap<String, List<FilterValue>> restoredFilterValues = new HashMap<>();

        for (String key : keys) {
            if (contains(key)) {
                List<FilterValue> values = getValues(key);

                // Keys with no entry, an empty string or an empty list are left out of the map, so
                // an absent key and an empty selection look the same to callers.
                if(values != null && !values.isEmpty()){
                    restoredFilterValues.put(key, getValues(key));
                }
            }
        }

        return restoredFilterValues;
    }

    public void remove(String key) {
        if (sharedPreferences.contains(key)) {
            sharedPreferences.edit().remove(key).apply();
        }
    }

    public void removeAll() {
        sharedPreferences.edit()
                .clear()
                .apply();
    }
}
