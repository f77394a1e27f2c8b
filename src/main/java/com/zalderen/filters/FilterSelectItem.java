/*
 * Marks filter items that are identified by a string key.
 */
package com.zalderen.filters;

public interface FilterSelectItem {

    String getKey();
}
