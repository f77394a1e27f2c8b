/*
 * Single-method callback interface that implementers use to react when onScrollReceivedFocus is
 * invoked.
 */
package com.zalderen.ui.opportunities;

public interface OnOpportunityDetailsToHolderCallback{
    void onScrollReceivedFocus();
}
