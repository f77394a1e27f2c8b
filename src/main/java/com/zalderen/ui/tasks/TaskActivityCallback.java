/*
 * Adds hooks for closing the task and changing its contact to TaskCallback's delete and follow-up
 * hooks.
 */
package com.zalderen.ui.tasks;

public interface TaskActivityCallback extends TaskCallback {
    void onCloseActivityTask();

    void onChangeContact();
}
