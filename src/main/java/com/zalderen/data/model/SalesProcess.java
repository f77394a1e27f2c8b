package com.zalderen.data.model;

import org.parceler.Parcel;

/**
 * A sales process an opportunity or order can follow. hasStakeholders says whether the process
 * defines stakeholder roles to fill in. isSelected is the pick in the selection list and travels
 * with the parcel back to the screen that asked.
 */
@Parcel
public class SalesProcess {

    long id;
    String name;
    boolean hasStakeholders;
    boolean isSelected;

    public SalesProcess() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isHasStakeholders() {
        return hasStakeholders;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
