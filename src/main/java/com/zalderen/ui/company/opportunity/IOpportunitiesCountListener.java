/*
 * Receives a count together with the status id it belongs to.
 */
package com.zalderen.ui.company.opportunity;

public interface IOpportunitiesCountListener {
    void onCount(int size, int statusId);
}
