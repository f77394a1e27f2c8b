/*
 * SelectItem subtype made parcelable; StaticValue$$Parcelable.read builds it through the empty
 * constructor.
 */
package com.zalderen.data.model;

import com.zalderen.data.model.select.SelectItem;

import org.parceler.Parcel;

@Parcel
public class StaticValue extends SelectItem {

    public StaticValue() {
    }

    public StaticValue(int id, String name) {
        super(id, name);
    }
}
