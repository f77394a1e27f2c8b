/*
 * Callback that receives an item count for one filter type.
 */
package com.zalderen.ui.agreements;

public interface IAgreementsCountListener {

    void onCount(int count, int filterType);
}
