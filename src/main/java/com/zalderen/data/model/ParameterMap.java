/*
 * Keeps several values per key: each non-null put is appended to a list stored under that key, get
 * returns that list, and entrySet flattens it back into one key/value pair per element.
 */
package com.zalderen.data.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ParameterMap extends HashMap<String, Object> {

    public ParameterMap() {
        super();
    }

    public ParameterMap(int initialCapacity) {
        super(initialCapacity);
    }

    public ParameterMap(int initialCapacity, float loadFactor) {
        super(initialCapacity, loadFactor);
    }

    /**
     * Copying another ParameterMap re-puts each list element, so the copy gets its own lists;
     * other maps skip this loop.
     */
    @SuppressWarnings("unchecked")
    public ParameterMap(Map<? extends String, ?> m) {
        super();
        if (!(m instanceof ParameterMap)) {
            super.putAll(m);
            return;
        }
        for (String key : m.keySet()) {
            Object value = m.get(key);
            if (value instanceof List) {
                for (Object item : (List<Object>) value) {
                    put(key, item);
                }
            } else {
                put(key, value);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object put(String key, Object value) {
        if (value == null) {
            return value;
        }

        try {
            List<Object> values = (List<Object>) get(key);
            return values.add(value);
        } catch (Exception e) {
            // No list stored for this key yet (or not a list): start a new one below
        }

        List<Object> values = new ArrayList<>();
        values.add(value);

        return super.put(key, values);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Set<Entry<String, Object>> entrySet() {

        Set<Entry<String, Object>> entries = new HashSet<>();

        for (Entry<String, Object> entry : super.entrySet()) {

            if (entry.getValue() instanceof List) {
                for (Object value : (List<Object>) entry.getValue()) {
                    entries.add(new SimpleEntry<>(entry.getKey(), value));
                }
                continue;
            }

            entries.add(new SimpleEntry<>(entry.getKey(), entry.getValue()));
        }

        return entries;
    }
}
