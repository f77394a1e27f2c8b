/*
 * Two signals to the holder: scroll focus and swipe to next activity.
 */
package com.zalderen.ui.activities;

public interface OnActivityDetailsToHolderCallback {
    void onScrollReceivedFocus();
    void onSwipeToNextActivity();
}
