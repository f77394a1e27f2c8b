/*
 * Callback receiving one visibility flag: true when shown, false when hidden.
 */
package com.zalderen.util.custom_views;

public interface KeyboardEventListener {
    void onVisibilityChanged(boolean isVisible);
}
