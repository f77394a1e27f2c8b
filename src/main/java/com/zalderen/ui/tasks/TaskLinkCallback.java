/*
 * A single hook, fired when a link is to be edited.
 */
package com.zalderen.ui.tasks;

public interface TaskLinkCallback {
    void onEditLink();
}
