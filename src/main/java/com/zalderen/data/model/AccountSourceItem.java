/*
 * Integer codes for account sources and groups, plus a getter for an item's source.
 */
package com.zalderen.data.model;

public interface AccountSourceItem {
    int SOURCE_ZALDEREN = 1;
    int SOURCE_BISNODE = 2;
    int SOURCE_ZALDEREN_PROSPECTING = 3;

    int ACCOUNT_GROUP_HEADER = 100;
    int ACCOUNT_GROUP_PROGRSES = 200;


    int getAccountSource();
}
