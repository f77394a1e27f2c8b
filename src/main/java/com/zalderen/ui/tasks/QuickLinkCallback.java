/*
 * Receives a tapped quick-link URL and the closing of an outcome footer.
 */
package com.zalderen.ui.tasks;

public interface QuickLinkCallback {
    void onQuickLink(String url);

    void onOutcomeFooterClose();
}
