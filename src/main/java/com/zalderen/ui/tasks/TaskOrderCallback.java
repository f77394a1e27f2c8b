/*
 * Adds product-row edit and removal, each passing a Bundle, to TaskCallback's delete and follow-up
 * hooks.
 */
package com.zalderen.ui.tasks;

import android.os.Bundle;

public interface TaskOrderCallback extends TaskCallback {
    void onEditProductRow(Bundle args);

    void onRemoveProductRow(Bundle args);
}
