/*
 * Shows an error message as a long Toast, and silently skips it when the Context is null.
 */
package com.zalderen.util;

import android.content.Context;
import android.widget.Toast;

public class ErrorUtils {

    public static void showError(Context context, String error) {
        if (context == null)
            return;

        Toast.makeText(context, error, Toast.LENGTH_LONG).show();
    }
}
