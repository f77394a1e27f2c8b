package com.zalderen.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Tells HTML text, such as an agenda written in a calendar, from plain text.
 */
public class HTMLHelper {

    /**
     * An opening or closing tag like <p>, </div> or <br/>, or an entity like &amp;.
     */
    private static final Pattern HTML_PATTERN = Pattern.compile("<\\s*/?\\s*[a-zA-Z][a-zA-Z0-9]*(\\s[^>]*)?/?\\s*>|&[a-zA-Z]+;|&#\\d+;");

    public static boolean isHtml(String text) {
        return !TextUtils.isEmpty(text) && HTML_PATTERN.matcher(text).find();
    }
}
