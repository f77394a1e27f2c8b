/*
 * A list entry for the GenericListItem label/value control. It holds a key, label, icon name,
 * optional color and optional nested child QuickLinks, plus a footer-button flag and a single-line
 * flag. The shorter constructors chain down to the five-argument one, passing null for whatever is
 * left out. The boolean overloads set their flag after that chain. Checkable, checked, arrow and
 * value state can be changed through the interface setters, and a suboption title, status text and
 * status icon are held alongside them.
 */
package com.zalderen.data.model;

import com.zalderen.control.labelvalue.GenericListItem;

import java.util.List;

public class QuickLink implements GenericListItem{

    String key;
    String label;
    String fontIcon;
    Integer iconColor;
    List<QuickLink> children;
    boolean isFooterButton;
    boolean forceSingleLine;

    /**
     * All three start false and value, suboptionsTitle and status start null until set.
     */
    boolean isCheckable, showArrow, isChecked;
    String value, suboptionsTitle, status;
    Integer statusIcon;

    public QuickLink() {
    }

    /**
     * With only key and label, fontIcon, iconColor and children all end up null.
     */
    public QuickLink(String key, String label) {
        this(key, label, null);
    }

    public QuickLink(String key, String label, String fontIcon) {
        this(key, label, fontIcon, null);
    }

    /**
     * Passing a null literal as the fourth argument picks this Integer overload, since a boolean
     * cannot be null.
     */
    public QuickLink(String key, String label, String fontIcon, Integer iconColor) {
        this(key, label, fontIcon, iconColor, null);
    }

    /**
     * Chains through the three-argument form, so iconColor and children stay null here.
     */
    public QuickLink(String key, String label, String fontIcon, boolean isFooterButton) {
        this(key, label, fontIcon);
        this.isFooterButton = isFooterButton;
    }

    /**
     * Builds on the footer-button constructor, then sets forceSingleLine.
     */
    public QuickLink(String key, String label, String fontIcon, boolean isFooterButton, boolean forceSingleLine) {
        this(key, label, fontIcon, isFooterButton);
        this.forceSingleLine = forceSingleLine;
    }

    public QuickLink(String key, String label, String fontIcon, Integer iconColor, List<QuickLink> children) {
        this.key = key;
        this.label = label;
        this.fontIcon = fontIcon;
        this.iconColor = iconColor;
        this.children = children;
    }

    /**
     * True only when children is non-null and has at least one entry; a null list and an empty
     * list both count as having none.
     */
    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getFontIcon() {
        return fontIcon;
    }

    @Override
    public Integer getIconColor() {
        return iconColor;
    }

    public boolean isForceSingleLine() {
        return forceSingleLine;
    }

    public void setForceSingleLine(boolean forceSingleLine) {
        this.forceSingleLine = forceSingleLine;
    }

    @Override
    public boolean isCheckable() {
        return isCheckable;
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public boolean showArrow() {
        return showArrow;
    }

    @Override
    public void setCheckable(boolean checkable) {
        isCheckable = checkable;
    }

    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * May return null; hasChildren checks for both null and empty.
     */
    public List<QuickLink> getChildren() {
        return children;
    }

    public boolean isFooterButton() {
        return isFooterButton;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setFontIcon(String fontIcon) {
        this.fontIcon = fontIcon;
    }

    public void setIconColor(Integer iconColor) {
        this.iconColor = iconColor;
    }

    public void setChildren(List<QuickLink> children) {
        this.children = children;
    }

    public void setFooterButton(boolean footerButton) {
        isFooterButton = footerButton;
    }

    public String getSuboptionsTitle() {
        return suboptionsTitle;
    }

    public void setSuboptionsTitle(String suboptionsTitle) {
        this.suboptionsTitle = suboptionsTitle;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public Integer getStatusIcon() {
        return statusIcon;
    }

    public void setStatusIcon(Integer statusIcon) {
        this.statusIcon = statusIcon;
    }
}
