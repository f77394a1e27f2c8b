package com.zalderen.util;

import com.zalderen.ui.filter.FilterItemList;

import java.util.List;

/**
 * Joins lists into the comma separated strings that filters send as parameters.
 */
public class StringUtils {

    /**
     * Joins the items' text with the separator, for example [12, 15, 40] with ',' gives "12,15,40".
     */
    public static String join(Iterable<?> items, char separator) {
        return join(items, String.valueOf(separator));
    }

    public static String join(Iterable<?> items, String separator) {
        StringBuilder builder = new StringBuilder();
        for (Object item : items) {
            if (builder.length() > 0) builder.append(separator);
            builder.append(item);
        }
        return builder.toString();
    }

    /**
     * Joins the ids of the filter items, for example "3,8".
     */
    public static String joinFilterItems(List<FilterItemList> items, String separator) {
        StringBuilder builder = new StringBuilder();
        for (FilterItemList item : items) {
            if (builder.length() > 0) builder.append(separator);
            builder.append(item.getId());
        }
        return builder.toString();
    }

    /**
     * Joins the urls the filter items hold, for example "https://a.example/,https://b.example/".
     */
    public static String joinFilterUrls(List<FilterItemList> items, String separator) {
        StringBuilder builder = new StringBuilder();
        for (FilterItemList item : items) {
            if (builder.length() > 0) builder.append(separator);
            builder.append(item.getObject());
        }
        return builder.toString();
    }
}
