/*
 * Builds small JSON objects with keys "a", "c" and "v", either on their own or wrapped in a
 * one-element array.
 */
package com.zalderen.filters;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateJSON {

    private static final String KEY_A = "a";
    private static final String KEY_C = "c";
    private static final String KEY_V = "v";

    public static JSONObject acv(String a, String c, Object v) {

        JSONObject entry = new JSONObject();

        try {
            entry.put(KEY_A, a);
            entry.put(KEY_C, c);
            // org.json drops a key that is put with a null value, so null becomes
            // `JSONObject.NULL` and the "v" key stays. If a `put` fails, the object built so far
            // is returned.
            entry.put(KEY_V, v == null ? JSONObject.NULL : v);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return entry;
    }

    /**
     * Create an array holding a single a/c/v entry
     */
    public static JSONArray acvArray(String a, String c, Object v) {

        // Create entry
        JSONObject entry = TemplateJSON.acv(a, c, v);

        // and put in filter array
        JSONArray filterArr = new JSONArray();
        filterArr.put(entry);

        return filterArr;
    }
}
