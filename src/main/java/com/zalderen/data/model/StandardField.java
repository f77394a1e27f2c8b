package com.zalderen.data.model;

import org.parceler.Parcel;

/**
 * One value of a standard field's value list (status, credit rating, SIC/SNI code, order
 * interval ...): id is the stored key, name the text shown for it. isSelected marks the current
 * value in a selection list; type names the standard field a picked value is for.
 */
@Parcel
public class StandardField {

    String id;
    String name;
    String type;
    boolean isSelected;

    public StandardField() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
