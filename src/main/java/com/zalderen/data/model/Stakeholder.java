/*
 * Describes one row in a stakeholder list. That row is either a stakeholder, which carries a
 * contact id, a role, a contact, an avatar, a value, a language and a tag id, or a header, which
 * carries a label. TypeOrder marks which kind the row is. The class has no explicit constructor,
 * so Stakeholder$$Parcelable.read uses the default one and assigns the fields directly. Some
 * fields are public and others package-private, but all have getters and setters.
 */
package com.zalderen.data.model;

import org.parceler.Parcel;

@Parcel
public class Stakeholder {

    /**
     * These strings are package-private, so outside this package they are reached only through the
     * getters and setters below.
     */
    String modDate, contactId, avatar, value;
    public String language;
    Role role;
    Contact.Out.Data contact;
    public boolean isHeader, isSelectStakeholder;
    public String headerLabel;
    public TypeOrder typeOrder;
    public int tagId;

    /**
     * Each constant carries a fixed int, exposed by getValue: HEADER 0, STAKEHOLDER 1,
     * SELECT_HEADER 2. The Parcelable wrapper stores the constant's name, not this number.
     */
    public enum TypeOrder {
        HEADER(0),
        STAKEHOLDER(1),
        SELECT_HEADER(2);

        private final int id;

        private TypeOrder(int id) {
            this.id = id;
        }

        public int getValue() {
            return id;
        }
    };

    public String getContactId() {
        return contactId;
    }

    public Role getRole() {
        return role;
    }

    public String getModDate() {
        return modDate;
    }

    public Contact.Out.Data getContact() {
        return contact;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public boolean isSelectStakeholder() {
        return isSelectStakeholder;
    }

    public String getHeaderLabel() {
        return headerLabel;
    }

    public TypeOrder getTypeOrder() {
        return typeOrder;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getTagId() {
        return tagId;
    }

    public String getValue() {
        return value;
    }

    public String getLanguage() {
        return language;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public void setModDate(String modDate) {
        this.modDate = modDate;
    }

    public void setContact(Contact.Out.Data contact) {
        this.contact = contact;
    }

    /**
     * The setter name drops the "is" prefix, but it writes the isHeader field.
     */
    public void setHeader(boolean header) {
        isHeader = header;
    }

    /**
     * This writes the isSelectStakeholder field, which is also public and can be set directly.
     */
    public void setSelectStakeholder(boolean selectStakeholder) {
        isSelectStakeholder = selectStakeholder;
    }

    public void setHeaderLabel(String headerLabel) {
        this.headerLabel = headerLabel;
    }

    public void setTypeOrder(TypeOrder typeOrder) {
        this.typeOrder = typeOrder;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
