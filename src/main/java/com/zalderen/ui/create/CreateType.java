/*
 * Lists the nine record kinds the create package distinguishes.
 */
package com.zalderen.ui.create;

public enum  CreateType {
    ACTIVITY,
    APPOINTMENT,
    OPPORTUNITY,
    ORDER,
    CONTACT,
    ACCOUNT,
    ORDERROW,
    PRODUCT,
    AGREEMENT
}
