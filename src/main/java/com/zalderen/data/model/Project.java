/*
 * A project identified only by its id, carrying a name and a header label and implementing
 * BaseFields. Its five transient flags hold list display state (selected, header kinds,
 * no-campaign) that Project$$Parcelable does not carry.
 */
package com.zalderen.data.model;

import org.parceler.Parcel;

@Parcel
public class Project implements BaseFields {

    int id;
    String name;
    String headerLabel;

    public transient boolean isSelected;
    public transient boolean isTopHeader;
    public transient boolean isHeader;
    public transient boolean isEmptyHeader;
    public transient boolean isNoCampaign;

    /**
     * Project$$Parcelable.read needs this no-argument constructor to create a blank instance
     * before filling its fields.
     */
    public Project(){}

    public Project(int id) {
        setId(id);
    }

    public Project(int id, String name) {
        setId(id);
        setName(name);
    }

    @Override
    public String toString() {
        // Returns name, which may be null when only an id was given.
        return name;
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses only id, so two projects with id 7 are equal even if their names or flags
        // differ.
        return o instanceof Project && ((Project)o).getId() == id;
    }

    @Override
    public int hashCode() {
        // The hash depends on id alone, matching equals; id 5 gives 31 * 17 + 5 = 532.
        int result = 17;

        result = 31 * result + id;
        return result;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getHeaderLabel() { return headerLabel; }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isTopHeader() {
        return isTopHeader;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public boolean isEmptyHeader() {
        return isEmptyHeader;
    }

    public boolean isNoCampaign() {
        return isNoCampaign;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHeaderLabel(String headerLabel) {
        this.headerLabel = headerLabel;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTopHeader(boolean topHeader) {
        isTopHeader = topHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setEmptyHeader(boolean emptyHeader) {
        isEmptyHeader = emptyHeader;
    }

    public void setNoCampaign(boolean noCampaign) {
        isNoCampaign = noCampaign;
    }
}
