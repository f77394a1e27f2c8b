/*
 * One-method listener whose implementer is told when a scroll area receives focus.
 */
package com.zalderen.ui.order;

public interface OnOrderDetailsToHolderCallback {
    void onScrollReceivedFocus();
}
