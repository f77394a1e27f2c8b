/*
 * Four named edit-permission choices, compared like any enum constants.
 */
package com.zalderen.data.model;

public enum EditAsHostPermissions {
    EDIT_ALL_SYNC_FIELDS, EDIT_NONE, EDIT_COMPANY_AND_PARTICIPANTS, DEFAULT
}
