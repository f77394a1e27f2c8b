/*
 * Base filter: toMap gives an empty map, and isDefault always returns true.
 */
package com.zalderen.data.model.filter;

import java.util.Map;

public class RegularFilter {
    public Map<String, Object> toMap(){
        return BuilderFilter.from().to();
    }

    public boolean isDefault(){
        return true;
    }
}
