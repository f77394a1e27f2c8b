/*
 * Holds a CRM user and the per-row flags that user lists need. The id, name, email, title, avatar,
 * active, role and headerLabel fields are the data the parcel wrapper copies. The five public
 * transient booleans hold list state and are left out of that copy. The constructors build a user
 * from nothing, from an id and name, from another User, or from a Users. getId, setId, getName and
 * setName satisfy BaseFields.
 */
package com.zalderen.data.model;

import org.parceler.Parcel;

/**
 * A user of the CRM as the API returns it. Lists that mix users with header rows use the
 * transient flags and headerLabel; only id, name, email, title, avatar, active, role and
 * headerLabel go into a parcel.
 */
@Parcel
public class User implements BaseFields {

    /**
     * Package-private so User$$Parcelable in the same package can read and write it directly; the
     * same holds for the fields below.
     */
    int id;
    String name;
    String email;
    String userTitle;
    String userAvatar;
    boolean active;
    /**
     * Written and read through Role$$Parcelable, so one Role shared by several users stays one
     * object after a parcel round trip.
     */
    Role role;
    String headerLabel;

    /**
     * The transient flags are not written by User$$Parcelable and start false in every
     * constructor.
     */
    public transient boolean isSelected;
    public transient boolean isHeader;
    public transient boolean isTopHeader;
    public transient boolean isEmptyHeader;
    public transient boolean isUserHeader;

    public User() {
    }

    /**
     * Leaves email, userTitle, userAvatar, role and headerLabel null and active false.
     */
    public User(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Copies the stored fields of another user; the list flags start cleared.
     */
    public User(User user) {
        this.id = user.id;
        this.name = user.name;
        this.email = user.email;
        this.userTitle = user.userTitle;
        this.userAvatar = user.userAvatar;
        this.active = user.active;
        // The role reference is shared with the source user, not duplicated, so a change to that
        // Role shows through both users.
        this.role = user.role;
        this.headerLabel = user.headerLabel;
    }

    /**
     * Takes only id, name and userAvatar from the Users, because that is all Users holds. email,
     * userTitle, role and headerLabel stay null and active stays false.
     */
    public User(Users users) {
        this.id = users.getId();
        this.name = users.getName();
        this.userAvatar = users.getUserAvatar();
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public boolean isActive() {
        return active;
    }

    public Role getRole() {
        return role;
    }

    public String getHeaderLabel() {
        return headerLabel;
    }

    public void setHeaderLabel(String headerLabel) {
        this.headerLabel = headerLabel;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public boolean isTopHeader() {
        return isTopHeader;
    }

    public void setTopHeader(boolean topHeader) {
        isTopHeader = topHeader;
    }

    public boolean isEmptyHeader() {
        return isEmptyHeader;
    }

    public void setEmptyHeader(boolean emptyHeader) {
        isEmptyHeader = emptyHeader;
    }

    public boolean isUserHeader() {
        return isUserHeader;
    }

    public void setUserHeader(boolean userHeader) {
        isUserHeader = userHeader;
    }
}
