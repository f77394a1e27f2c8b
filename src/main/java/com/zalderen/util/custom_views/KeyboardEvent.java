package com.zalderen.util.custom_views;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells whether the soft keyboard is up, from how much of the window the keyboard hides: more than
 * KEYBOARD_MIN_RATIO of the root view's height.
 */
public final class KeyboardEvent {

    private static final float KEYBOARD_MIN_RATIO = 0.15f;

    private KeyboardEvent() {
    }

    public static boolean isKeyboardVisible(Activity activity) {
        View root = activity.findViewById(android.R.id.content).getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);

        int hidden = root.getHeight() - visible.height();
        return hidden > Math.round(root.getHeight() * KEYBOARD_MIN_RATIO);
    }

    /**
     * Calls the listener each time the keyboard is shown or hidden, for as long as the activity's
     * views live.
     */
    public static void setEventListener(Activity activity, KeyboardEventListener listener) {
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean wasVisible = isKeyboardVisible(activity);

            @Override
            public void onGlobalLayout() {
                boolean isVisible = isKeyboardVisible(activity);
                if (isVisible != wasVisible) {
                    wasVisible = isVisible;
                    listener.onVisibilityChanged(isVisible);
                }
            }
        });
    }
}
