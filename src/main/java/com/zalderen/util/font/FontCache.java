package com.zalderen.util.font;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * Typefaces read from the app's assets, kept after the first read. Creating a typeface from an
 * asset each time a view is inflated costs memory and time, so every font file is read once.
 */
public class FontCache {

    private static final Hashtable<String, Typeface> fontCache = new Hashtable<>();

    /**
     * @param name Asset path of the font, for example "fonts/Inter-Regular.ttf"
     * @return The typeface, or null when the asset can't be read
     */
    public static Typeface getTypeface(String name, Context context) {
        Typeface typeface = fontCache.get(name);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), name);
            } catch (Exception e) {
                return null;
            }
            fontCache.put(name, typeface);
        }
        return typeface;
    }
}
