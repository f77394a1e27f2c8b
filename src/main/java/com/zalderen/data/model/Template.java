/*
 * Template record of a name and an int id, moved through Parcels by Template$$Parcelable.
 */
package com.zalderen.data.model;

import org.parceler.Parcel;

@Parcel
public class Template {
    String name;
    int id;
}
