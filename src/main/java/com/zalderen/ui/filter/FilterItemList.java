/*
 * Holds one row of a filter list, which is either a header or a selectable entry. A row counts as
 * a header only while headerName is non-null. Otherwise it carries a Type, an id, a display name,
 * a selection flag and, optionally, a typed payload, Buckets and extra text. Each constructor
 * fills a different subset of these fields and leaves the rest at Java defaults (null, 0, false),
 * and the setters let any of them change later. Equality, which list methods such as contains and
 * indexOf rely on, depends on the row's type.
 */
package com.zalderen.ui.filter;

import com.zalderen.data.model.filter.website.Buckets;

public class FilterItemList<O> {
    private Type type;
    String itemName;
    boolean isSelected;
    String headerName;
    int id;
    O object;
    Buckets buckets;
    private String additionalInfo;

    /**
     * Copies type, id, name, selection flag, payload, buckets and additional info from another
     * row. The payload and buckets are the same object references, not clones, so changing them
     * through one row shows in the other.
     */
    public FilterItemList(FilterItemList filterItemList) {
        this.type = filterItemList.getType();
        this.id = filterItemList.getId();
        this.itemName = filterItemList.getItemName();
        this.isSelected = filterItemList.isSelected;
        this.object = filterItemList.getObject() != null ? (O) filterItemList.getObject() : null;
        this.buckets = filterItemList.getBuckets();
        this.additionalInfo = filterItemList.getAdditionalInfo();
    }

    public FilterItemList(Type type, int id, String itemName, O product, boolean isSelected, String additionalInfo) {
        this.type = type;
        this.id = id;
        this.itemName = itemName;
        this.isSelected = isSelected;
        this.object = product;
        this.additionalInfo = additionalInfo;
    }

    /**
     * Header row: only type and headerName are set, so isHeader() returns true while id stays 0
     * and itemName stays null.
     */
    public FilterItemList(Type type, String headerName) {
        this.type = type;
        this.headerName = headerName;
    }

    public FilterItemList(Type type, int id, String itemName, boolean isSelected) {
        this.type = type;
        this.id = id;
        this.itemName = itemName;
        this.isSelected = isSelected;
    }

    public FilterItemList(Type type, int id, Buckets buckets, String itemName, boolean isSelected) {
        this.type = type;
        this.id = id;
        this.buckets = buckets;
        this.itemName = itemName;
        this.isSelected = isSelected;
    }

    public FilterItemList(Type type, O obj, String itemName, boolean isSelected) {
        this.type = type;
        this.object = obj;
        this.itemName = itemName;
        this.isSelected = isSelected;
    }

    public boolean isHeader(){
        return headerName != null;
    }

    public int getId() {
        return id;
    }

    public O getObject() {
        return object;
    }

    public Buckets getBuckets() {
        return buckets;
    }

    public String getHeaderName() {
        return headerName;
    }

    public String getItemName() {
        return itemName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public Type getType() {
        return type;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setObject(O object) {
        this.object = object;
    }

    public void setBuckets(Buckets buckets) {
        this.buckets = buckets;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public enum Type {
        ASSIGNED_USER,
        INDUSTRY,
        TITLE,
        CATEGORY,
        ACCOUNT_CATEGORY,
        ACCOUNT_CAMPAIGN,
        ACCOUNT_MANAGER,
        CAMPAIGN,
        PAGE,
        APPOINTMENT_TYPES,
        ACTIVITY_TYPE,
        DATE,
        PERIOD,
        STAGE,
        ESIGN_STATUS,
        ACCOUNT,
        CONTACT,
        FORM,
        LEAD_SOURCE,
        GROUP_BY
    }

    /**
     * The branch depends on this row's type alone. An INDUSTRY row matches only when the other
     * row's payload is a String equal to its own payload, ignoring ids; for example, payload
     * "Retail" equals any row whose payload is "Retail". Every other type matches on id only, so
     * two rows of different types that both have id 3 are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof FilterItemList) {
            FilterItemList filterItemList = (FilterItemList) obj;
            if(this.type == Type.INDUSTRY) {
                if(filterItemList.getObject() != null && filterItemList.getObject() instanceof String) {
                    String industryName = (String) filterItemList.getObject();
                    return this.object != null && this.object.equals(industryName);
                }
                return false;
            } else {
                return filterItemList.getId() == id;
            }
        }
        return false;
    }
}
