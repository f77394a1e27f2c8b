package com.zalderen.data.model;

import org.parceler.Parcel;

/**
 * A role a custom field is visible to, in the form a CustomFieldParcel carries it.
 */
@Parcel
public class RoleParcel {

    String id;

    public RoleParcel() {
    }

    public String getId() {
        return id;
    }
}
