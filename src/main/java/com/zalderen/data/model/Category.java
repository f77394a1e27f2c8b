/*
 * Describes a category with an id, type, name, header label and Role list, plus four transient
 * flags for selection and header state. The four constructors each set a different subset of the
 * fields and leave the rest at their defaults. @Parcel lets Category$$Parcelable copy it, and
 * toString yields the name.
 */
package com.zalderen.data.model;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Category{

    int id;
    int categoryType;
    String name;
    String headerLabel;
    List<Role> roles;
    /**
     * Category$$Parcelable never writes these four transient flags, so after a parcel round trip
     * they are all false.
     */
    transient boolean isSelected;
    transient boolean isTopHeader;
    transient boolean isHeader;
    transient boolean isEmptyHeader;

    /**
     * Category$$Parcelable.read uses this no-argument constructor before it sets the fields.
     */
    public Category(){}

    public Category(String name){
        this.name = name;
    }

    public Category(int id, String name){
        this.id = id;
        this.name = name;
    }

    public Category(int id, int categoryType, String name, List<Role> roles){
        this.id = id;
        this.categoryType = categoryType;
        this.name = name;
        this.roles = roles;
    }

    public int getId() {
        return id;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public String getName() {
        return name;
    }

    public String getHeaderLabel() {
        return headerLabel;
    }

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

    public List<Role> getRoles() {
        return roles;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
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

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }

    /**
     * Returns name as it is, which is null after the no-argument constructor until setName is
     * called.
     */
    @Override
    public String toString() {
        return name;
    }
}
