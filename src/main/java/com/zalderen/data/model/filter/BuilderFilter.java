/*
 * Collects filter parameters into a ParameterMap through chained put calls, creating the map
 * lazily on first use. Values can be turned into JSON strings with Gson before storing, and a null
 * value is skipped. to() returns the builder's own map, so later puts remain visible through it.
 */
package com.zalderen.data.model.filter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalderen.data.model.ParameterMap;

import java.util.Map;

public class BuilderFilter {
    private ParameterMap params;

    private BuilderFilter(){

    }

    public static BuilderFilter from(){
        return new BuilderFilter();
    }

    public BuilderFilter put(String key, Object o){
        return put(key, o, true, true);
    }

    /**
     * Stores strings as they are; the Object overload would pass a String through Gson and store
     * it wrapped in JSON quotes.
     */
    public BuilderFilter put(String key, String o){
        return put(key, o, false, true);
    }

    public BuilderFilter put(String key, Object o, boolean isParse){
        return put(key, o, isParse, true);
    }

    /**
     * With isParse, put("ids", List.of(1, 2)) stores the string "[1,2]". isSerializeNulls only
     * affects null fields inside o, since a null o is never stored.
     */
    public BuilderFilter put(String key, Object o, boolean isParse, boolean isSerializeNulls){
        final Gson gson = isSerializeNulls ? new GsonBuilder().serializeNulls().create() : new Gson();
        if(params == null) params = new ParameterMap();
        if(o != null) params.put(key, isParse? gson.toJson(o) : o);
        return this;
    }

    /**
     * Entries are copied without JSON conversion or a null check.
     */
    public BuilderFilter putAll(Map<String, Object> params){
        if(this.params == null) this.params = new ParameterMap();
        this.params.putAll(params);
        return this;
    }

    public Map<String, Object> to(){
        if(params == null) params = new ParameterMap();
        return params;
    }
}
