package com.zalderen.control.labelvalue;

/**
 * One row of a ListItemAdapter list: a key sent back on click, a label, an optional icon-font
 * glyph with its colour resource, an optional value on the right, and either a check box or an
 * arrow.
 */
public interface GenericListItem {

    String getKey();

    String getLabel();

    String getFontIcon();

    /**
     * A colour resource id, or null for the default icon colour.
     */
    Integer getIconColor();

    boolean isCheckable();

    boolean isChecked();

    boolean showArrow();

    void setCheckable(boolean checkable);

    void setChecked(boolean checked);

    void setShowArrow(boolean showArrow);

    void setValue(String value);

    String getValue();
}
