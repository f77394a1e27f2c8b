/*
 * A single choice within a filter. The key identifies it in selection checks, caches and joined
 * request strings, the label is what users see and search, and the group and flag fields place it
 * in a grouped list. Fields are package-private so FilterValue$$Parcelable, in the same package,
 * reads and writes them directly.
 */
package com.zalderen.filters;

import org.parceler.Parcel;

@Parcel
public class FilterValue implements FilterSelectItem {
    String key;
    String label;
    String description;
    String groupId;
    String groupLabel;
    String groupParent;

    /**
     * transient keeps this object out of Gson JSON in FilterValuesCache, and the parcel wrapper
     * does not write it either, so it is lost on both round trips.
     */
    transient Object item;

    boolean isGroup;
    boolean isType;

    /**
     * FilterValue$$Parcelable.read builds an empty instance with this constructor and then fills
     * its fields.
     */
    public FilterValue() { }

    public FilterValue(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public FilterValue(String key, String label, String description) {
        this.key = key;
        this.label = label;
        this.description = description;
    }

    public FilterValue(String key, String label, boolean isType) {
        this.key = key;
        this.label = label;
        this.isType = isType;
    }

    public FilterValue(String key, String label, String groupId, String groupLabel) {
        this.key = key;
        this.label = label;
        this.groupId = groupId;
        this.groupLabel = groupLabel;
    }

    @Override
    public String toString() {
        return key;
    }

    @Override
    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupLabel() {
        return groupLabel;
    }

    public String getGroupParent() {
        return groupParent;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupLabel(String groupLabel) {
        this.groupLabel = groupLabel;
    }

    public void setGroupParent(String groupParent) {
        this.groupParent = groupParent;
    }

    public boolean isType() {
        return isType;
    }

    public void setType(boolean type) {
        isType = type;
    }

    public Object getItem() {
        return item;
    }

    public void setItem(Object item) {
        this.item = item;
    }
}
